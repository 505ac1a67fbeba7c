package com.fenlavel.cardc.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.dtoUtils.UserInfoDtoUtils;
import com.fenlavel.cardc.ui.activity.LoginActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** The centre's tests' starting point, the app as a logged-in user starts it, and its dialogs. */
final class Centre {

    private Centre() {
    }

    /** MainActivity of a user logged in as LoginActivity leaves it, loaded, on the my-centre tab. */
    static ActivityController<MainActivity> open(String user) {
        UserInfoDtoUtils.getInstance().setDto(null);
        AppHomeFeatureDtoUtils.getInstance().setDto(null);
        Jobs.logIn(user, (String) row("users", "username", user).get("password"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.waitUntil("the start-up replies", () -> UserInfoDtoUtils.getInstance().getDto() != null
                && AppHomeFeatureDtoUtils.getInstance().getDto() != null
                && !SpUtil.getInstance().readString("config").isEmpty());
        main.get().findViewById(R.id.rb4).performClick();
        Jobs.idle();
        return main;
    }

    /**
     * The stand-in's live row (fastjson's JSONObject, a Map), reached through reflection: the
     * sandbox has its own copy of fastjson's classes.
     */
    static Map<String, Object> row(String collection, String field, String value) {
        return Jobs.row(collection, field, value);
    }

    /** The stand-in's live collection (a JSONArray of rows). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> all(String collection) {
        return (List<Map<String, Object>>) (List<?>) Jobs.rows(collection);
    }

    /** A click on a view that ClickUtils lets through only a second after the last one. */
    static void slowClick(View view) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        Jobs.idle();
    }

    /** The activity the last one started, checked to be of that class, built as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] intent = new Intent[1];
        Jobs.waitUntil(cls.getSimpleName(), () -> (intent[0] = started(from)) != null);
        assertEquals(cls.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }

    /** Logs in on the login screen as the user does: whether MainActivity opened, else the password was refused. */
    static boolean logsIn(LoginActivity login, String user, String password) {
        while (started(login) != null) {
            // the screens started before
        }
        ((EditText) login.findViewById(R.id.edit_user)).setText(user);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_xieyi)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        Jobs.idle();
        Jobs.waitUntil("the login", () -> shadowOf(login).peekNextStartedActivity() != null || dialog("密码错误") != null);
        Intent next = started(login);
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** The code the stand-in last sent to the phone, once it is sent. */
    static String smsTo(String mobile) {
        Jobs.waitUntil("the SMS", () -> row("smscodes", "mobile", mobile) != null);
        List<Map<String, Object>> sent = all("smscodes");
        return (String) sent.get(sent.size() - 1).get("code");
    }

    /** The next screen started, past the permission requests; null for none. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** The showing dialog holding this text, or null. */
    static Dialog dialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Clicks the button so named in the showing dialog that holds the text. */
    static void clickInDialog(String text, String button) {
        find(dialog(text).getWindow().getDecorView(), button).performClick();
        Jobs.idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package com.fenlavel.cardc.carentry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.dtoUtils.MemberInfoDtoUtils;
import com.fenlavel.cardc.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Reaching the car-entry screens as the app does: logged in, the main screen, its menus and pickers. */
final class CarEntryApp {

    private CarEntryApp() {
    }

    /** What LoginActivity stores for zhangsan, then the main screen with its config, members and home page. */
    static MainActivity main() {
        Jobs.logIn("zhangsan", "123456");
        SpUtil.getInstance().write("config", "");
        AppHomeFeatureDtoUtils.getInstance().setDto(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitUntil("the config, the permissions and the home page", () -> !SpUtil.getInstance().readString("config").isEmpty()
                && !SpUtil.getInstance().readString("UserQuanXianList").isEmpty()
                && AppHomeFeatureDtoUtils.getInstance().getDto() != null && MemberInfoDtoUtils.getInstance().getDto() != null);
        return main;
    }

    /**
     * A collection of the stand-in's store, read as JSON text: the store holds the server's own fastjson objects,
     * which the sandbox's classes can't take as they are.
     */
    static JSONArray store(String name) {
        return JSON.parseArray(String.valueOf(Jobs.rows(name)));
    }

    /** The row of the collection whose field holds the value. */
    static JSONObject row(String name, String field, String value) {
        for (int i = 0; i < store(name).size(); i++) {
            if (value.equals(store(name).getJSONObject(i).getString(field))) {
                return store(name).getJSONObject(i);
            }
        }
        return null;
    }

    /** Clicks the view, then the entry so titled in the popup (menu or grid) it opens. */
    static void pick(View anchor, String title) {
        anchor.performClick();
        Jobs.idle();
        item(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), title);
    }

    /** Clicks the row of the list or grid that shows this text. */
    static void item(AdapterView<?> list, String title) {
        assertNotNull("a list", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(String.valueOf(list.getAdapter().getItem(i))) || title.equals(text(row))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                Jobs.idle();
                return;
            }
        }
        fail("no " + title + " in the list");
    }

    /** Clicks the row of the recycler view whose first text is this one. */
    static void row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Jobs.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(text(holder.itemView))) {
                View name = holder.itemView.findViewById(R.id.recy_tvname);
                (name != null ? name : holder.itemView).performClick();
                Jobs.idle();
                return;
            }
        }
        fail("no " + title + " in the list");
    }

    /** Clicks the view; the activity it started, built and shown. */
    static <T extends Activity> T open(Activity from, View click, Class<T> cls) {
        click.performClick();
        Jobs.idle();
        return next(from, cls);
    }

    /** The next activity of this class started, built and shown (other starts, such as permission requests, pass). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = started(from, cls);
        assertNotNull("no " + cls.getSimpleName() + " started from " + from, intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next start of an activity of this class, or null. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** Hands the result the picker finished with back to the screen that started it. */
    static void back(Activity to, Activity picker) {
        if (!picker.isFinishing()) {
            fail(picker + " has not finished");
        }
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Jobs.idle();
    }

    /** Sets the date of the date dialog the view opens, and confirms it. */
    static void date(View click, int year, int month) {
        click.performClick();
        Jobs.idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
    }

    static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = text(((ViewGroup) view).getChildAt(i));
                if (t != null && !t.isEmpty()) {
                    return t;
                }
            }
        }
        return null;
    }
}

package com.fenlavel.cardc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlavel.cardc.utils.SpUtil;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Test helpers: the stand-in back-end and waiting for the app's network replies. */
public final class Jobs {

    private Jobs() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /** The user, the password and the dealer's server, stored as LoginActivity stores a login. */
    public static void logIn(String user, String password) {
        SpUtil.getInstance().write("userName", user);
        SpUtil.getInstance().write("password", password);
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Admin");
    }

    /**
     * The stand-in's live row whose field has this value, or null: fastjson's JSONObject, seen as a
     * Map (reached through reflection, since the sandbox has its own copy of fastjson's classes).
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> row(String collection, String field, String value) {
        try {
            return (Map<String, Object>) Store.class.getMethod("one", String.class, String.class, String.class)
                    .invoke(null, collection, field, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The stand-in's live collection (fastjson's JSONArray, seen as a List; see row). */
    @SuppressWarnings("unchecked")
    public static List<Object> rows(String collection) {
        try {
            return (List<Object>) Store.class.getMethod("all", String.class).invoke(null, collection);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's due work. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, letting the network threads answer. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Every text the latest shown dialog holds, one string. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the view of the latest dialog that shows this text. */
    public static void clickInDialog(String text) {
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) {
            fail("no \"" + text + "\" in the dialog: " + dialogText());
        }
        view.performClick();
        idle();
    }

    /** Every shown text under the view, one line each. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The first shown view under view (itself included) whose text is this, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view under root shows this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the first shown view under root with this text, or its nearest clickable parent. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            fail("no \"" + text + "\" shown in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}

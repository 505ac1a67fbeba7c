package com.fenlavel.cardc.customers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The customer tests' steps: logging in as LoginActivity does, and reading and working screens. */
final class Crm {

    private Crm() {
    }

    /** The stand-in afresh from its seed, and zhangsan logged in as LoginActivity stores it. */
    static void logIn() {
        Jobs.startServer();
        Store.load();
        Jobs.logIn("zhangsan", "123456");
        SpUtil.getInstance().write("config", "");
    }

    /** Logged in, MainActivity started and the config it loads stored. */
    static MainActivity start() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitUntil("the config", () -> !SpUtil.getInstance().readString("config").isEmpty());
        return main;
    }

    /**
     * A collection of the stand-in's store, read afresh. Store lives outside the sandbox with its
     * own fastjson, so it is reached by reflection and its rows pass as JSON text.
     */
    static JSONArray rows(String collection) {
        return JSON.parseArray(String.valueOf(store(collection)));
    }

    /** The collection's row whose field has the value, or null. */
    static JSONObject row(String collection, String field, String value) {
        for (int i = 0; i < rows(collection).size(); i++) {
            if (value.equals(rows(collection).getJSONObject(i).getString(field))) {
                return rows(collection).getJSONObject(i);
            }
        }
        return null;
    }

    static List<Object> store(String collection) {
        return Jobs.rows(collection);
    }

    /** The activity that the intent the last screen started opens. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Jobs.waitUntil(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Jobs.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first list in the view (the view itself, or one within it). */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Picks the item of the latest list dialog (DialogUtils.showDialogList) that reads this. */
    static void pick(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                Jobs.idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }
}

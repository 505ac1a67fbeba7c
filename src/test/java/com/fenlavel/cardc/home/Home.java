package com.fenlavel.cardc.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.utils.SpUtil;

import org.robolectric.Robolectric;

import stubserver.Store;

/** The home tab after zhangsan's login, and finding what the screens show. */
final class Home {

    private Home() {
    }

    /** MainActivity as LoginActivity opens it, from the seeded store. */
    static MainActivity open() {
        Jobs.startServer();
        Store.load();
        Jobs.logIn("zhangsan", "123456");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** MainActivity once the home page has its data and the config. */
    static MainActivity start() {
        MainActivity main = open();
        Jobs.waitUntil("the home page", () -> "2".contentEquals(((TextView) main.findViewById(R.id.tv1_dfpsj)).getText())
                && !SpUtil.getInstance().readString("config").isEmpty());
        return main;
    }

    /** Clicks the shown view with this text (or its clickable parent) in the activity. */
    static void click(Activity activity, String text) {
        Jobs.clickText(activity.getWindow().getDecorView(), text);
    }

    /** A row of the stand-in's store, read across the class loaders (Store's fastjson is not the sandbox's). */
    static JSONObject row(String collection, String field, String value) {
        return JSON.parseObject(String.valueOf(Jobs.row(collection, field, value)));
    }

    /** The activity this one started last. */
    static Intent next(Activity activity) {
        Jobs.waitUntil("a started screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

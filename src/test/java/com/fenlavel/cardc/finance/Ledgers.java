package com.fenlavel.cardc.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CaiWuManageShouCheLiActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubserver.FinanceApi;

/** The finance screens as the app reaches them: logged in, the home page's finance module, a ledger. */
final class Ledgers {

    private Ledgers() {
    }

    /** What LoginActivity stores for zhangsan. */
    static void logIn() {
        Jobs.logIn("zhangsan", "123456");
    }

    /** MainActivity as zhangsan after the login, showing the finance hub opened from the home page. */
    static MainActivity hub() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = main.getWindow().getDecorView();
        Jobs.waitUntil("the home page's modules", () -> Jobs.find(decor, "财务管理") != null);
        View module = Jobs.find(decor, "财务管理");
        while (!module.hasOnClickListeners()) {
            module = (View) module.getParent();
        }
        module.performClick();
        Jobs.idle();
        Jobs.waitUntil("the ledger counts", () -> !"0".contentEquals(
                ((TextView) main.findViewById(R.id.tv_count_shouche)).getText()));
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home page asked for (permissions) is not the finance screens'
        }
        return main;
    }

    /** The ledger that the hub's entry opens, with its first page shown. */
    static ActivityController<CaiWuManageShouCheLiActivity> ledger(int entry) {
        Activity main = hub();
        main.findViewById(entry).performClick();
        Jobs.idle();
        ActivityController<CaiWuManageShouCheLiActivity> list = Robolectric.buildActivity(
                CaiWuManageShouCheLiActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Jobs.waitUntil("the ledger", () -> rows(list.get()).getCount() > 0);
        return list;
    }

    static ListAdapter rows(Activity list) {
        ListView view = list.findViewById(R.id.caiwu_list);
        return view.getAdapter() == null ? null : ((android.widget.HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
    }

    /** The shown row of the car with this number (nbbh), or null. */
    static View row(Activity list, String nbbh) {
        ListAdapter rows = rows(list);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, (ViewGroup) list.findViewById(R.id.caiwu_list));
            if (text(row, R.id.tv_nbbh).equals("编号:" + nbbh)) {
                return row;
            }
        }
        return null;
    }

    /** The stand-in's KuanXiangList reply: the car's records of this kind. */
    static String records(String carid, String kind) {
        return FinanceApi.kuanXiangList(Map.of("username", "zhangsan", "carid", carid, "type", kind));
    }

    static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Clicks the view and builds the activity it started, which must be of the class. */
    static <T extends Activity> ActivityController<T> open(Activity from, View click, Class<T> cls) {
        click.performClick();
        Jobs.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** The ledger again after a screen it opened closed: it reloads on resume. */
    static void back(ActivityController<CaiWuManageShouCheLiActivity> list, String nbbh, String shows) {
        list.pause().resume();
        Jobs.waitUntil(nbbh + " showing " + shows, () -> {
            View row = row(list.get(), nbbh);
            return row != null && text(row, R.id.tv_yingfu_yuan).contains(shows);
        });
    }
}

package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dtoUtils.AppHomeFeatureDtoUtils;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarManageListActivity;
import com.fenlavel.cardc.ui.adapter.MyPullToAdapter;
import com.fenlavel.cardc.ui.adapter.MyPullToFixPriceAdapter;
import com.fenlavel.cardc.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The way the app reaches the car screens: logged in, the main screen, its car tab. */
public final class CarsFlow {

    private CarsFlow() {
    }

    /** The main screen built last. */
    static MainActivity main;

    /** The main screen of zhangsan, once its home page has stored the config and permissions. */
    static MainActivity main() {
        Jobs.startServer();
        Store.load();
        SCREENS.clear();
        Jobs.logIn("zhangsan", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.waitUntil("the home page", () -> !SpUtil.getInstance().readString("UserQuanXianList").isEmpty()
                && !SpUtil.getInstance().readString("config").isEmpty()
                && AppHomeFeatureDtoUtils.getInstance().getDto() != null);
        return main;
    }

    /** The car tab (the window holding it), once its tiles have come. */
    static View carTab(MainActivity main) {
        main.findViewById(R.id.rb2).performClick();
        Jobs.idle();
        RecyclerView grid = main.findViewById(R.id.grid_recyclerView);
        Jobs.waitUntil("the car tab", () -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return main.findViewById(R.id.iv_fache).getRootView();
    }

    /** The tile of the car tab that shows this title. */
    static View tile(View tab, String title) {
        View view = find(tab, title);
        while (view.getId() != R.id.cl_car_manager) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A list screen opened from the car tab's tile, once its first page has come. */
    static <T extends Activity> T list(MainActivity main, String tile, Class<T> screen) {
        tile(carTab(main), tile).performClick();
        T list = next(main, screen);
        TextView total = list.findViewById(R.id.txt_totalcars);
        Jobs.waitUntil("the list", () -> total.getText().toString().startsWith("共"));
        return list;
    }

    /** The detail of a car, opened from its row in the list of a tile after a search for its number. */
    public static CarDetailActivity detail(String tile, String nbbh) {
        CarManageListActivity list = list(main(), tile, CarManageListActivity.class);
        EditText search = list.findViewById(R.id.edit_search);
        search.setText(nbbh);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitUntil("the car's row", () -> rows(list).size() == 1 && nbbh.equals(rows(list).get(0).getString("nbbh")));
        ((ListView) list.findViewById(R.id.myPullToRefreshListView)).performItemClick(null, 1, 1);
        CarDetailActivity detail = next(list, CarDetailActivity.class);
        loaded(detail);
        return detail;
    }

    /** Waits for the detail's car. */
    public static void loaded(CarDetailActivity detail) {
        View shown = detail.findViewById(R.id.ll_show);
        Jobs.waitUntil("the car", () -> shown.getVisibility() == View.VISIBLE);
    }

    /** The rows a list screen holds. */
    static List<JSONObject> rows(Activity list) {
        ListView view = list.findViewById(R.id.myPullToRefreshListView);
        ListAdapter rows = ((HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter();
        return rows instanceof MyPullToAdapter ? ((MyPullToAdapter) rows).getDatalist()
                : ((MyPullToFixPriceAdapter) rows).getDatalist();
    }

    /** Taps the list's load-more footer. */
    static void loadMore(Activity list) {
        ListView view = list.findViewById(R.id.myPullToRefreshListView);
        View foot = view.getAdapter().getView(view.getAdapter().getCount() - 1, null, view);
        ((ViewGroup) foot).getChildAt(0).performClick();
        Jobs.idle();
    }

    /** Hands the result the called screen set back to its caller. */
    static void back(Activity caller, Activity called) {
        Jobs.idle();
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(),
                shadowOf(called).getResultIntent());
        Jobs.idle();
    }

    /** Picks an item of the drop-down list shown last (a PopupWindow holding a ListView). */
    static void pick(int position) {
        Jobs.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        Jobs.idle();
    }

    /** A collection of the stand-in's store (read through its text: the store lives outside the sandbox). */
    static JSONArray stored(String name) {
        return JSON.parseArray(String.valueOf(Jobs.rows(name)));
    }

    /** The screen the activity started last, built with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    /** The screen comes back to the front after another one it started has closed. */
    static void returnTo(Activity screen) {
        SCREENS.get(screen).pause().stop().restart().start().resume();
        Jobs.idle();
    }

    /** Picks an entry of the detail's tool menu (btn_user) by its title. */
    public static void menu(CarDetailActivity detail, String title) {
        click(detail.findViewById(R.id.btn_user));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = menu.getContentView().findViewById(R.id.gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (find(cell, title) != null) {
                grid.performItemClick(cell, i, i);
                menu.dismiss();
                Jobs.idle();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the tool menu");
    }

    /** Sets a date through the date picker the view opens. */
    static void date(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Jobs.idle();
    }

    /** Picks an item of the list dialog shown last (AlertDialog.setItems) by its text. */
    static void pickInDialog(String item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = indexInDialog(item);
        if (i < 0) {
            throw new AssertionError("no " + item + " in the dialog");
        }
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        Jobs.idle();
    }

    /** Where the list dialog shown last holds this item, or -1. */
    static int indexInDialog(String item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The count a tile of the car tab shows, after the tab has been left and shown again. */
    static String tileCount(String title) {
        RecyclerView grid = main.findViewById(R.id.grid_recyclerView);
        Object before = grid.getAdapter();
        main.findViewById(R.id.rb1).performClick();
        Jobs.idle();
        main.findViewById(R.id.rb2).performClick();
        Jobs.waitUntil("the counts", () -> grid.getAdapter() != before && grid.getChildCount() > 0);
        return ((TextView) tile(grid, title).findViewById(R.id.tv_tasknumber)).getText().toString();
    }

    /** Clicks the view and lets the looper run (ButterKnife ignores clicks until it has). */
    static void click(View view) {
        view.performClick();
        Jobs.idle();
    }

    /** The first view under root that shows this text. */
    static View find(View root, String text) {
        return find(root, View.NO_ID, text);
    }

    /** The first view under root with this id (any, for NO_ID) that shows this text. */
    static View find(View root, int id, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && (id == View.NO_ID || root.getId() == id)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

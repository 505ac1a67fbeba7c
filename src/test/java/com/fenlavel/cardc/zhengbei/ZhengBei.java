/*
 * Shared helpers for the reconditioning tests: they log a user in, reach the list screen from the
 * home page as a tap would, and read or drive the list's rows. openList builds MainActivity and
 * waits for two things: the 整备管理 text and a non-empty config preference. It then clicks the
 * nearest clickable ancestor of that text and builds the list from the intent MainActivity
 * started. The row helpers unwrap the ListView's header adapter and shift positions by the header
 * count. pick and withText find entries by their shown text.
 */
package com.fenlavel.cardc.zhengbei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;
import com.fenlavel.cardc.ui.adapter.MyZhengBeiManageAdapter;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The reconditioning screens as the app reaches them: logged in, from the home page's 整备管理 module. */
final class ZhengBei {

    /**
     * Never instantiated; every member is static.
     */
    private ZhengBei() {
    }

    /** What LoginActivity stores for a user it let in. */
    static void logIn(String user, String password) {
        Jobs.logIn(user, password);
    }

    /** MainActivity's home page, its 整备管理 module clicked, the list it starts with its first page. */
    static ActivityController<ZhengBeiManageListActivity> openList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View modules = main.findViewById(R.id.homepage_custom_recycler_view);
        // The wait needs both conditions: the module's text must be on screen and the stored
        // config must be non-empty before the module is clicked.
        Jobs.waitUntil("the home page's modules and config", () -> withText(modules, "整备管理") != null
                && !SpUtil.getInstance().readString("config").isEmpty());
        View module = withText(modules, "整备管理");
        // The matched view is a text; the loop climbs its parents until one has a click listener,
        // and that ancestor is the one clicked.
        while (!module.hasOnClickListeners()) {
            module = (View) module.getParent();
        }
        module.performClick();
        ActivityController<ZhengBeiManageListActivity> list =
                Robolectric.buildActivity(ZhengBeiManageListActivity.class, next(main, ZhengBeiManageListActivity.class));
        list.setup();
        // The list is returned only once its adapter holds at least one car, so callers can read
        // car 0 at once.
        Jobs.waitUntil("the list", () -> count(list.get()) > 0);
        return list;
    }

    /** The intent the screen started last, which must open the given screen. */
    static Intent next(Activity from, Class<? extends Activity> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> to) {
        return Robolectric.buildActivity(to, next(from, to)).setup().get();
    }

    static ListView rows(ZhengBeiManageListActivity list) {
        return list.findViewById(R.id.zhengbei_list);
    }

    static MyZhengBeiManageAdapter adapter(ZhengBeiManageListActivity list) {
        // Because the list has header views, getAdapter returns a HeaderViewListAdapter, and the
        // app's adapter is unwrapped from it. count and car therefore work in adapter positions,
        // with no headers.
        return (MyZhengBeiManageAdapter) ((HeaderViewListAdapter) rows(list).getAdapter()).getWrappedAdapter();
    }

    static int count(ZhengBeiManageListActivity list) {
        return adapter(list).getCount();
    }

    static ZhengBeiManageInfosDto.TableInfoBean car(ZhengBeiManageListActivity list, int position) {
        return (ZhengBeiManageInfosDto.TableInfoBean) adapter(list).getItems(position);
    }

    /** The row of a car on screen, scrolled to. */
    static View row(ZhengBeiManageListActivity list, int position) {
        ListView rows = rows(list);
        // Adapter positions are shifted by the header count; with one header, car 0 is list
        // position 1. The child index then subtracts the first visible position.
        rows.setSelection(position + rows.getHeaderViewsCount());
        // setSelection alone does not place the rows; measuring and laying out now makes the
        // selected row a child before it is fetched.
        layout(rows);
        return rows.getChildAt(position + rows.getHeaderViewsCount() - rows.getFirstVisiblePosition());
    }

    /** Scrolls the list down to its end, as a finger does. */
    static void scrollToEnd(ZhengBeiManageListActivity list) {
        ListView rows = rows(list);
        // First brings the last loaded car into view.
        row(list, count(list) - 1);
        // Then scrolls half the list's height at a time, at most 10 times, until the last list
        // position (headers and footers included) is visible.
        for (int i = 0; i < 10 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
            rows.scrollListBy(rows.getHeight() / 2);
        }
    }

    static void layout(View view) {
        // Measures with the view's current size as exact specs, so the view keeps its bounds and
        // only its children are placed again.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    static String text(Activity screen, int id) {
        // Searches from the decor view, the root of the activity's window.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the list dialog shown last (DialogUtils.showDialogList). */
    static void pick(String item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The entry's index is found by matching its text among the dialog's items.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
        Jobs.idle();
    }

    static View withText(View view, String text) {
        // contentEquals compares against whatever CharSequence the view shows, not only a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first, children in order: the first match in that order is returned, or null
            // when there is none.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

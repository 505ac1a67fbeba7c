/*
 * Tests the message tab's categories and the NotifyItemActivity that a category opens. Each test
 * selects the rb3 tab, waits for six category rows, taps 车辆, and builds NotifyItemActivity from
 * the started intent. The tab helper finds the pager fragment for one notice type and waits until
 * its RecyclerView has rows. The first test pages the ruku list to its end and then switches tabs.
 * The second replays a leave-and-return lifecycle to check that the refresh replaces the loaded
 * pages rather than adding to them.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.NotifyItemActivity;
import com.fenlavel.cardc.ui.fragment.FragmentContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class NoticesTest {

    /** The list of the tab showing this type, once it has rows. */
    private static RecyclerView tab(NotifyItemActivity screen, String type) {
        // Matches a FragmentContent by its "title" argument; get() throws when no such fragment is
        // attached yet, so the pager must already have created that page.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentContent && type.equals(f.getArguments().getString("title"))).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.test_recycler_view);
        // Polls until an adapter is set and holds at least one row, because the first page arrives
        // asynchronously.
        Jobs.waitUntil(type + " notices", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aCategoryOpensItsTypesEachPagingItsNotices() {
        MainActivity main = Home.start();
        main.findViewById(R.id.rb3).performClick();
        Jobs.idle();
        RecyclerView categories = main.findViewById(R.id.recycler_view);
        // The tab is ready once six categories are shown; the next line also checks the text of
        // the latest car notice.
        Jobs.waitUntil("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 6);
        assertNotNull(Jobs.find(categories, "车辆出库:本田 雅阁 2018款 260TURBO 精英版"));

        Home.click(main, "车辆");
        Intent next = Home.next(main);
        // The category hands its tab labels to the next screen as one comma-joined string.
        assertEquals("入库,出库,调价", next.getStringExtra("name"));
        NotifyItemActivity screen = Robolectric.buildActivity(NotifyItemActivity.class, next).setup().get();
        assertEquals("车辆", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView ruku = tab(screen, "ruku");
        assertEquals(10, ruku.getAdapter().getItemCount());
        // a row as wide as the list, as NoticeListActivity shows it
        assertEquals(ruku.getWidth(), ruku.getChildAt(0).getWidth());
        // Scrolling far past the end reaches the last row, which asks for the next page.
        ruku.scrollBy(0, 100000);
        // the "加载中..." footer also counts: wait for the 11th row in its place
        Jobs.waitUntil("the second page", () -> ruku.getAdapter().getItemCount() == 11
                && ruku.getAdapter().getItemViewType(10) == ruku.getAdapter().getItemViewType(0));
        // A second scroll past the 11 rows asks for a third page; none exists, so a toast reports
        // the end and the count stays 11.
        ruku.scrollBy(0, 100000);
        Jobs.waitUntil("the end", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, ruku.getAdapter().getItemCount());

        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(1);
        // Lets the pager create the second tab's fragment before tab() looks for it.
        Jobs.idle();
        assertEquals(1, tab(screen, "chuku").getAdapter().getItemCount());
    }

    @Test
    public void aRefreshAfterLoadingMoreShowsTheFirstPageOnce() {
        MainActivity main = Home.start();
        main.findViewById(R.id.rb3).performClick();
        Jobs.idle();
        RecyclerView categories = main.findViewById(R.id.recycler_view);
        Jobs.waitUntil("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 6);
        Home.click(main, "车辆");
        // The controller is kept so the test can drive the screen's lifecycle later.
        ActivityController<NotifyItemActivity> screen = Robolectric.buildActivity(NotifyItemActivity.class, Home.next(main)).setup();
        RecyclerView ruku = tab(screen.get(), "ruku");
        ruku.scrollBy(0, 100000);
        Jobs.waitUntil("the second page", () -> ruku.getAdapter().getItemCount() == 11
                && ruku.getAdapter().getItemViewType(10) == ruku.getAdapter().getItemViewType(0));

        // back on the screen, the list refreshes from page 1 (as a pull-down does)
        screen.pause().stop().restart().start().resume();
        // The list's direct parent is its SwipeRefreshLayout; the refresh is over once it stops
        // spinning.
        SwipeRefreshLayout frame = (SwipeRefreshLayout) ruku.getParent();
        Jobs.waitUntil("the refresh", () -> !frame.isRefreshing());
        // Ten rows means only page one is shown, once: not 11 left over from paging, and not 21
        // from the refresh being appended.
        assertEquals(10, ruku.getAdapter().getItemCount());
    }
}

/*
 * Tests the home tab after zhangsan's login against the stub server's seeded store. It checks the
 * counters, banner, module icons, stored session values and permissions; a reminder due today
 * raising the due counter and that counter's list; a failing count request ending the loading
 * dialog with a toast; and a proxied network stopping the page before it requests anything. Each
 * test starts from Home.start, which waits for the first counter and the stored config, or from
 * Home.open, which does not wait.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.HomeGenJinActivity;
import com.fenlavel.cardc.utils.SpUtil;
import com.youth.banner.Banner;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class HomePageTest {

    @Test
    public void afterLoginTheHomeShowsTheCompanysPageAndCounters() {
        MainActivity main = Home.start();

        // These counter values come from the seeded store and are set by the time Home.start's
        // wait for the first counter has passed.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv2_dclxsj)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv1_dgjxx)).getText().toString());
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        // the banner's picture, as the stand-in serves the seeded ones
        ImageView shown = (ImageView) ((RecyclerView) banner.getViewPager2().getChildAt(0))
                .findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView;
        // The banner's picture loads after the page is shown, so it is waited for rather than
        // asserted at once.
        Jobs.waitUntil("the banner's picture", () -> shown.getDrawable() != null);
        for (String module : new String[]{"车辆管理", "整备管理", "营销吧", "行业资讯"}) {
            View title = Jobs.find(main.findViewById(R.id.homepage_custom_recycler_view), module);
            // Each module's icon is found under the parent of the view showing the module's title.
            ImageView icon = ((View) title.getParent()).findViewById(R.id.icon_url);
            Jobs.waitUntil(module + "'s icon", () -> icon.getDrawable() != null);
        }
        assertNotNull(Jobs.find(main.findViewById(R.id.mListViewAppRenWu), "待分配商机"));
        assertEquals("1001", SpUtil.getInstance().readString("eprid"));
        assertEquals("张三", JSON.parseObject(SpUtil.getInstance().readString("config"))
                .getJSONArray("TableInfo").getJSONObject(0).getString("truename"));
        // The permission list is stored after the config, so it is waited on; codes in it are
        // delimited by pipes.
        Jobs.waitUntil("the permissions", () -> SpUtil.getInstance().readString("UserQuanXianList").contains("|ZBGLM|"));
    }

    @Test
    public void theDueCounterCountsTheCustomersItsListShows() {
        Home.start();
        // a reminder due today, as a follow-up keeps it (yyyy-MM-dd HH:mm:ss)
        Jobs.row("customers", "id", "202").put("tixingtime", LocalDate.now() + " 09:00:00");
        // A second MainActivity is built so the home page loads its counts again from the changed
        // store.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView due = main.findViewById(R.id.tv1_dgjxx);
        // The due counter was 3 in the seeded store, as the first test shows; customer 202's
        // reminder due today makes it 4.
        Jobs.waitUntil("4 due", () -> "4".contentEquals(due.getText()));
        main.findViewById(R.id.ll_dgjxx).performClick();
        // The list opened from the due counter must show the same 4 customers the counter counts.
        HomeGenJinActivity list = Robolectric.buildActivity(HomeGenJinActivity.class, Home.next(main)).setup().get();
        ListView rows = list.findViewById(R.id.listview_genjin);
        Jobs.waitUntil("the list of 4", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
    }

    @Test
    public void aHomeWhoseCountsCannotLoadEndsTheLoadingAndSaysSo() {
        Home.start();
        // The base URL is rewritten before a new MainActivity is built, so that activity's count
        // requests go to a base that this test expects to fail.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.waitUntil("the failure", () -> ShadowToast.showedToast("网络异常，请检查网络连接或稍后重试！"));
        // Once the failure is shown, the dialog must no longer show the loading text.
        assertFalse(Jobs.dialogText().contains("加载中"));
    }

    @Test
    public void behindAProxyTheHomeWarnsAndAsksNothing() {
        // Proxy settings are JVM system properties; Home.open is used because the page is expected
        // to stop before loading anything Home.start would wait for.
        System.setProperty("http.proxyHost", "10.0.0.1");
        System.setProperty("http.proxyPort", "8888");
        try {
            MainActivity main = Home.open();
            assertTrue(Jobs.dialogText().contains("网络环境异常"));
            Jobs.idle();
            // After idling, the first counter is still 0 and no config was stored, so the page
            // requested nothing.
            assertEquals("0", ((TextView) main.findViewById(R.id.tv1_dfpsj)).getText().toString());
            assertEquals("", SpUtil.getInstance().readString("config"));
        } finally {
            // Cleared in finally so later tests in the same JVM do not see the proxy even when an
            // assertion fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}

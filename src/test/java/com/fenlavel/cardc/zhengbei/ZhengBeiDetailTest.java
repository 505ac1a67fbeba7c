/*
 * Opens a car's detail screen from the reconditioning list and checks its status, its date, its
 * item rows and total, or the hint shown when the car has no items. Before each test the server
 * starts, the store loads and zhangsan logs in; each test then opens the list through ZhengBei.
 */
package com.fenlavel.cardc.zhengbei;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.ZhengBeiDetailActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class ZhengBeiDetailTest {

    @Before
    public void logIn() {
        Jobs.startServer();
        Store.load();
        ZhengBei.logIn("zhangsan", "123456");
    }

    private static ZhengBeiDetailActivity openDetail(ZhengBeiManageListActivity list, int position) {
        // The detail opens from the row's ll_detail part; row has already scrolled that row into
        // view.
        ZhengBei.row(list, position).findViewById(R.id.ll_detail).performClick();
        ZhengBeiDetailActivity detail = ZhengBei.open(list, ZhengBeiDetailActivity.class);
        ListView items = detail.findViewById(R.id.zhengbei_detail_list);
        // Waits for the list's single footer, which the later count of 3 (two items plus the
        // total) includes.
        Jobs.waitUntil("the car's items", () -> items.getFooterViewsCount() == 1);
        // Lays the list out so that getChildAt(0) returns the first item row.
        ZhengBei.layout(items);
        return detail;
    }

    @Test
    public void aRowShowsTheCarsItemsWithTheirPriceAndDates() {
        // Row 0 is the car whose first item, 钣金喷漆, costs 800元 out of the 1100元 total.
        ZhengBeiDetailActivity detail = openDetail(ZhengBei.openList().get(), 0);

        assertEquals("整备中", ZhengBei.text(detail, R.id.tv_zhengbei_Status));
        assertEquals("整备时间:2025-03-09", ZhengBei.text(detail, R.id.tv_zhengbei_time));
        ListView items = detail.findViewById(R.id.zhengbei_detail_list);
        assertEquals(3, items.getCount()); // two items and the total
        View first = items.getChildAt(0);
        assertEquals("钣金喷漆", ZhengBei.text(first, R.id.tv_zhengbei_pro_name));
        assertEquals("800元", ZhengBei.text(first, R.id.tv_zhengbei_pro_price));
        assertEquals("2025-03-05至2025-03-08", ZhengBei.text(first, R.id.tv_zhengbei_pro_time_range));
        assertEquals("1100元", ZhengBei.text(detail, R.id.tv_zhengbei_price_sum));
    }

    @Test
    public void aCarWithoutItemsShowsTheHintInsteadOfTheList() {
        // Row 1 is a car with status 需整备 and no items, so the hint shows and the list area is
        // gone.
        ZhengBeiDetailActivity detail = openDetail(ZhengBei.openList().get(), 1);

        assertEquals("需整备", ZhengBei.text(detail, R.id.tv_zhengbei_Status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.zhengbei_info_hint).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_detail_list).getVisibility());
    }
}

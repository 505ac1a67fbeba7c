/*
 * Walks the home page's message center into NoticeListActivity, which is built from the intent
 * MainActivity started. The test waits for a first page of ten notices. It then checks that a
 * sales-report row starts ZhanBaoActivity and that a car row starts CarDetailActivity with that
 * car's id and state extras. Finally it scrolls to the end to make the list fetch its second page.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.NoticeListActivity;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity;
import com.fenlavel.cardc.view.SingleLayoutListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class NoticeListTest {

    @Test
    public void theNoticeListOpensTheCarOfARowAndTheReportOfAReportRow() {
        MainActivity main = Home.start();
        main.goToPushXiaoXiCenterActivty();
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, Home.next(main)).setup().get();
        SingleLayoutListView list = notices.findViewById(R.id.car_list_notice);
        // The list's adapter is a HeaderViewListAdapter wrapping the real one because of the
        // pull-down header, so rows are counted on the wrapped adapter and the header is left out.
        Jobs.waitUntil("the notices", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 10);

        // newest first, after the pull-down header: 销售战报, then 车辆出库 of car 26 (本田 雅阁, 已售)
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(ZhanBaoActivity.class.getName(), Home.next(notices).getComponent().getClassName());
        // Positions count the header at 0, so the second notice sits at position 2.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent car = Home.next(notices);
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("26", car.getStringExtra("id"));
        assertEquals("yishou", car.getStringExtra("state"));

        // the end of the list asks for the next page: zhangsan's 16 notices in all
        list.setSelection(list.getCount() - 1);
        list.smoothScrollToPosition(list.getCount() - 1);
        // The count grows from the ten of page one to 16, so page two adds six rows.
        Jobs.waitUntil("the second page", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 16);
    }
}

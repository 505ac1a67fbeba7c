/*
 * Tests the two report lists (ZhanBaoActivity1 on a RecyclerView, ZhanBaoActivity on a ListView)
 * against the data the store loads, and the ranking page that a report opens. pullDown and pullUp
 * dispatch synthetic touch sequences to the refresh layout: one to reload, the other to fetch the
 * next page. text reads one label of a row. A tapped day opens DAY with the day number appended,
 * so the expected URLs differ only in their last digits.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.Html5ActivityZhanBao;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity1;

import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class ZhanBaoTest {

    /**
     * The ranking URL without its day number, which a report appends: 12 for the first report, 11
     * for the third row of the notices list.
     */
    static final String DAY = "http://c5.carsdealer.example/admin/json/daohang.aspx?urltype=zhanbao&username=zhangsan&nian=2024&yue=5&ri=";

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
    }

    /** A finger drags down from the top of the view. */
    static void pullDown(View view) {
        // Every event shares one time, t, as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate, at x 100: down at 10, moves to 200 and 400,
        // up at 400. That is a 390-pixel drag downward.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        Jobs.idle();
    }

    /** A finger drags up from the bottom of the view. */
    static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // The mirror of pullDown: down at y 400, moves to 200 and 10, up at 10, so the content is
        // dragged upward.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 10},
                {MotionEvent.ACTION_UP, 10}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        Jobs.idle();
    }

    /**
     * The view with this id under the row must be a TextView, or the cast throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomePagesReportsListTheDaysAndOpenADaysRanking() {
        MainActivity main = Marketing.main();
        Marketing.click(main.findViewById(R.id.zhanbao));
        ZhanBaoActivity1 reports = Robolectric.buildActivity(ZhanBaoActivity1.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        // The test waits for the first child to appear before counting; the first page holds 10
        // reports.
        Jobs.waitUntil("the reports", () -> list.getChildCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        // Date label, activity score, rank and champion line are joined into one string, so a
        // mismatch shows all four at once.
        assertEquals("5-12活跃度|96|2|李四获得今日冠军", text(first, R.id.tv_zbrq) + "|" + text(first, R.id.tv_huoyuedu)
                + "|" + text(first, R.id.tv_mingci) + "|" + text(first, R.id.tv_guanjun));

        Marketing.click(first);
        Intent next = shadowOf(reports).getNextStartedActivity();
        // The first report's day is 12, and 12 ends the ranking URL.
        assertEquals(DAY + "12", next.getStringExtra("url"));
        Html5ActivityZhanBao ranking = Robolectric.buildActivity(Html5ActivityZhanBao.class, next).setup().get();
        Marketing.click(ranking.findViewById(R.id.txt_user));
        // Tapping txt_user on the ranking page shows a dialog whose text contains 统计来源.
        assertTrue(Jobs.dialogText().contains("统计来源"));
    }

    @Test
    public void aPullReloadsTheReportsWithTheNewDay() {
        Marketing.logIn();
        ZhanBaoActivity1 reports = Robolectric.buildActivity(ZhanBaoActivity1.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        Jobs.waitUntil("the reports", () -> list.getChildCount() > 0);
        // Adds a newer day's report to the store after the first load, so only a reload can bring
        // it onto the screen.
        Jobs.rows("zhanbaos").add(new LinkedHashMap<>(JSONObject.parseObject(
                "{\"username\":\"zhangsan\",\"riqi\":\"2024-05-13 18:00:00\",\"huoyuedu\":120,\"pinggu\":1,\"xiaoshou\":1}")));

        pullDown(reports.findViewById(R.id.refresh_layout));
        // After the pull-down, the 5-13 report comes first, and the next line checks that its rank
        // is 1.
        Jobs.waitUntil("the new day", () -> list.getChildCount() > 0 && "5-13活跃度".equals(text(list.getChildAt(0), R.id.tv_zbrq)));
        assertEquals("1", text(list.getChildAt(0), R.id.tv_mingci));

        // Scrolls to the last item first, so the pull-up happens at the list's end; the next page
        // then lifts the count above the first page's 10.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Jobs.idle();
        pullUp(reports.findViewById(R.id.refresh_layout));
        Jobs.waitUntil("the next page", () -> list.getAdapter().getItemCount() > 10);
    }

    @Test
    public void theNoticesReportListOpensTheTappedDayBelowItsHeader() {
        Marketing.logIn();
        ZhanBaoActivity reports = Robolectric.buildActivity(ZhanBaoActivity.class).setup().get();
        ListView list = reports.findViewById(R.id.lv_zhanbao);
        // Waits for more than two entries because the click below uses position 2.
        Jobs.waitUntil("the reports", () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Clicks position 2 as an item; the day it opens is 11.
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals(DAY + "11", shadowOf((Activity) reports).getNextStartedActivity().getStringExtra("url"));
    }
}

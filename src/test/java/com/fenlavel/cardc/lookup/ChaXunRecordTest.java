/*
 * Opens the query history (ChaXunRecord) through its link on the 保养查询 screen and checks what
 * tapping its rows does. A finished query opens Html5Activity on its report URL; the test then
 * fetches that URL and expects the VIN and the work done in the body. An order still in progress
 * only shows a dialog. open() fills the rows field that tap() uses, so open() must run first in
 * each test.
 */
package com.fenlavel.cardc.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.ChaXunRecord;
import com.fenlavel.cardc.ui.activity.CheckRecordActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class ChaXunRecordTest {

    private ListView rows;

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
    }

    /** The query history as the 保养查询 screen's 查询记录 opens it, newest first. */
    private ChaXunRecord open() {
        CheckRecordActivity check = Lookup.checkRecord();
        Lookup.click(check.findViewById(R.id.txt_user));
        ChaXunRecord history = Lookup.next(check, ChaXunRecord.class);
        rows = history.findViewById(R.id.chaxun);
        // The history is ready once it shows its four orders.
        Jobs.waitUntil("the history", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        return history;
    }

    private void tap(int row) {
        // A fresh row view is built from the adapter because performItemClick needs a view; the
        // row index is passed as the position and 0 as the id.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
        Jobs.idle();
    }

    @Test
    public void aDoneQueryOpensItsReportPage() throws Exception {
        ChaXunRecord history = open();
        // Row 3 is the oldest of the four, listed newest first, and it is the one that finished.
        TextView state = rows.getAdapter().getView(3, null, rows).findViewById(R.id.cx_zhuangtai);
        assertEquals("查询成功", state.getText().toString());
        tap(3);
        Html5Activity page = Lookup.next(history, Html5Activity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getLastLoadedUrl();
        // The report URL carries type=report, the username and the order's wtbh number.
        assertEquals("https://c5.cars-erp.example/Admin/json/cjd_order.ashx?type=report&username=zhangsan&wtbh=CST20240301093000123", url);
        // The report is fetched over a real connection to the test server; try-with-resources
        // closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            String report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The report body is the failure message, so a miss prints what came back.
            assertTrue(report, report.contains("LSVAU218XN2183294") && report.contains("更换机油、机滤、刹车油"));
        }
    }

    @Test
    public void anOrderInHandIsSaidToBeSo() {
        open();
        // Row 1 is an order the server still reports as in progress.
        tap(1);
        assertTrue(Jobs.dialogText().contains("订单处理中"));
    }
}

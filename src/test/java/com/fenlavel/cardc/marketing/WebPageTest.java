/*
 * Drives the web page activity, opened with a title and a url extra, and checks how it handles
 * links with the video:, chongzhiyue: and chongzhibaozhengjin: schemes and a vininfo script call.
 * Before each test the server job starts, the store loads and a user logs in; only then is the
 * activity built, and its web view is looked up once for the test to use. Each effect is read back
 * through Robolectric shadows: the activity started next, the activity's result, the latest toast,
 * and the rows of the videologs table.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.ui.activity.Html5ActivityAddorUpdate;
import com.fenlavel.cardc.ui.activity.RTCActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class WebPageTest {

    /**
     * The URL the page must load first; the first test compares it with the web view's last loaded
     * URL.
     */
    static final String URL = "https://c5.cars-erp.example/Admin/MWeb/CarVideo.aspx?id=C1001";

    private Html5ActivityAddorUpdate page;
    private WebView web;

    /** The page as the car detail's "Web" entry opens it. */
    @Before
    public void open() {
        Jobs.startServer();
        Store.load();
        Marketing.logIn();
        // setup() takes the activity through create, start and resume, so the page has been handed
        // the url extra before any test runs.
        page = Robolectric.buildActivity(Html5ActivityAddorUpdate.class,
                new Intent().putExtra("title", "视频看车").putExtra("url", URL)).setup().get();
        web = page.findViewById(R.id.wv_weizhang);
    }

    @Test
    public void thePagesVideoLinkJoinsTheRoomAndLogsTheCall() {
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // A room id after video: starts the call: the started intent carries room88 as room_id and
        // zhangsan as user_id, and the page then finishes itself.
        assertTrue(Marketing.pageOpens(web, "video:room88"));
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals("room88|zhangsan", call.getStringExtra("room_id") + "|" + call.getStringExtra("user_id"));
        assertTrue(page.isFinishing());
        // The log row is awaited rather than counted at once; the row then ties user zhangsan,
        // type spjiet and room room88 (as fjid) together.
        Jobs.waitUntil("the call's log", () -> Jobs.rows("videologs").size() == 1);
        Map<String, Object> log = Marketing.last("videologs");
        assertEquals("zhangsan|spjiet|room88", log.get("username") + "|" + log.get("type") + "|" + log.get("fjid"));

        // Builds the call screen from the very intent the page started, which shows the room id
        // reaches the room label.
        RTCActivity room = Robolectric.buildActivity(RTCActivity.class, call).setup().get();
        assertEquals("房间号: room88", ((TextView) room.findViewById(R.id.tv_rtc_room)).getText().toString());
    }

    @Test
    public void aVideoLinkWithoutARoomJoinsNothing() {
        // With nothing after the colon, the toast is the only effect: no activity starts, and
        // after idling the videologs table is still empty.
        Marketing.pageOpens(web, "video:");
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        Jobs.idle();
        assertEquals(0, Jobs.rows("videologs").size());
    }

    @Test
    public void theRechargeLinksOpenTheBalanceOrTheDeposit() {
        // Each recharge scheme starts an activity whose activity_chongzhi extra picks the screen:
        // CSTCHONGZHI for chongzhiyue, FCPCHONGZHI for chongzhibaozhengjin.
        Marketing.pageOpens(web, "chongzhiyue:");
        assertEquals(Constant.CSTCHONGZHI, shadowOf(page).getNextStartedActivity().getStringExtra("activity_chongzhi"));
        Marketing.pageOpens(web, "chongzhibaozhengjin:");
        assertEquals(Constant.FCPCHONGZHI, shadowOf(page).getNextStartedActivity().getStringExtra("activity_chongzhi"));
    }

    @Test
    public void theBridgeHandsTheRecognisedLicenceBack() throws Exception {
        // Calls the page's script bridge under the name vininfo; the JSON comes back unchanged as
        // the strjsvin extra with result code 9002, and the page finishes.
        Marketing.script(web, "vininfo", "{\"vin\":\"LSVAA4182E2123456\"}");
        assertEquals(9002, shadowOf(page).getResultCode());
        assertEquals("{\"vin\":\"LSVAA4182E2123456\"}", shadowOf(page).getResultIntent().getStringExtra("strjsvin"));
        assertTrue(page.isFinishing());
    }
}

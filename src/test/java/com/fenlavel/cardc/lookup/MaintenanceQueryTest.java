/*
 * Tests the 4S maintenance query path from a car's WeiXiuRecordActivity, which is built directly
 * with the car id and licence photo extras. form() checks that car 2 shows two records and opens
 * MaintenanceQueryActivity from that screen. The main test picks a brand through
 * ChooseBrandActivity's result and a photo from the gallery. A first submit is refused for low
 * balance; after the balance is raised the query is accepted and charged. The query list then
 * opens a result screen, whose details and 4:3 images are checked. Other tests cover a missing
 * brand and a car with no records.
 */
package com.fenlavel.cardc.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.ChooseBrandActivity;
import com.fenlavel.cardc.ui.activity.MaintenanceQueryActivity;
import com.fenlavel.cardc.ui.activity.MaintenanceQueryResultActivity;
import com.fenlavel.cardc.ui.activity.MaintenanceQueryStateActivity;
import com.fenlavel.cardc.ui.activity.WeiXiuRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class MaintenanceQueryTest {

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
        // Stores the login before each test, so screens built directly act for the logged-in user.
        Lookup.login();
    }

    /** A car's maintenance records, with the extras a car's screen has for them (nothing starts it). */
    private WeiXiuRecordActivity records(String carId) {
        // The licence photo URL is built from the car id, as upload/xingshizheng/<carId>.jpg.
        Intent intent = new Intent().putExtra("carId", carId)
                .putExtra("xingshizhengpic", "https://c5.cars-erp.example/Admin/upload/xingshizheng/" + carId + ".jpg");
        return Robolectric.buildActivity(WeiXiuRecordActivity.class, intent).setup().get();
    }

    /** The 4S query form as the records screen's (hidden) 立即查询 opens it. */
    private MaintenanceQueryActivity form() {
        WeiXiuRecordActivity records = records("2");
        ListView list = records.findViewById(R.id.lv_weixiurecord);
        // Car 2 has two records; the second one carries the remark checked next.
        Jobs.waitUntil("the car's records", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        TextView bz = list.getAdapter().getView(1, null, list).findViewById(R.id.txt_beizhu);
        assertEquals("备注:收车前查询", bz.getText().toString());
        // performClick calls the listener even when the view is hidden.
        Lookup.click(records.findViewById(R.id.txt_user));
        return Lookup.next(records, MaintenanceQueryActivity.class);
    }

    @Test
    public void aQueryForTheBrandPickedIsAnsweredInTheRecordsWithItsResult() throws Exception {
        MaintenanceQueryActivity form = form();
        Lookup.click(form.findViewById(R.id.item1));
        // Keeps the for-result intent so the chosen brand goes back under the same request.
        Intent toBrands = shadowOf(form).getNextStartedActivityForResult().intent;
        ChooseBrandActivity brands = Robolectric.buildActivity(ChooseBrandActivity.class, toBrands).setup().get();
        ExpandableListView list = brands.findViewById(R.id.brand_list);
        Jobs.waitUntil("the brands", () -> list.getChildCount() > 0);
        // Picks the first row shown in the brand list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Passes the brand screen's result code and data back to the form, as Android would on
        // return.
        shadowOf(form).receiveResult(toBrands, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        // The label shows the brand with its price of 30 yuan per query.
        assertEquals("大众(30元/次)", ((TextView) form.findViewById(R.id.tv_info)).getText().toString());

        Lookup.pickPhoto(form, form.findViewById(R.id.img_photo), R.id.ly_fa, "VIN LFV2A21K4K3045678");
        Lookup.click(form.findViewById(R.id.btn_cost_query));
        // The balance stored before raiseBalance cannot cover the 30, so the form refuses and
        // files no order.
        Jobs.waitUntil("the refusal", () -> Jobs.dialogText().contains("余额不足"));
        assertNull(Jobs.row("chaxunjilu", "id", "18"));

        Lookup.raiseBalance();
        Lookup.click(form.findViewById(R.id.btn_cost_query));
        Jobs.waitUntil("the reply", () -> Jobs.dialogText().contains("提交成功"));
        // 100.00 minus the 30.00 query price leaves 70.00.
        assertEquals("70.00", Jobs.row("users", "username", "zhangsan").get("jine"));

        Lookup.click(form.findViewById(R.id.txt_user));
        MaintenanceQueryStateActivity states = Lookup.next(form, MaintenanceQueryStateActivity.class);
        ListView rows = states.findViewById(R.id.list_query_result);
        // The state list shows five queries on its first page.
        Jobs.waitUntil("a page of queries", () -> rows.getAdapter().getCount() == 5);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("查询成功", ((TextView) first.findViewById(R.id.tv_query_state)).getText().toString());
        // The first query opens its result screen with the brand and model as title and the
        // mileage.
        rows.performItemClick(first, 0, 0);
        MaintenanceQueryResultActivity result = Lookup.next(states, MaintenanceQueryResultActivity.class);
        assertEquals("大众 迈腾", ((TextView) result.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("公里数:68800", ((TextView) result.findViewById(R.id.tv_total_mileage)).getText().toString());
        // img_has is visible, showing that the result comes with images.
        assertEquals(View.VISIBLE, result.findViewById(R.id.img_has).getVisibility());
        // the result images are laid out at the full width in a 4:3 frame
        ViewGroup images = result.findViewById(R.id.img_group);
        assertTrue(images.getChildCount() > 0);
        for (int i = 0; i < images.getChildCount(); i++) {
            assertEquals(images.getWidth(), images.getChildAt(i).getWidth());
            // Integer arithmetic: a width of 480 gives a height of 360.
            assertEquals(images.getWidth() * 3 / 4, images.getChildAt(i).getHeight());
        }
    }

    @Test
    public void withoutABrandItAsksForOneAndFilesNothing() throws Exception {
        MaintenanceQueryActivity form = form();
        Lookup.pickPhoto(form, form.findViewById(R.id.img_photo), R.id.ly_fa, "VIN LFV2A21K4K3045678");
        Lookup.click(form.findViewById(R.id.btn_cost_query));
        // Without a brand, the form stops with a toast before any request, so row 18 is never
        // written.
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        assertNull(Jobs.row("chaxunjilu", "id", "18"));
    }

    @Test
    public void aCarWithoutRecordsSaysSo() {
        WeiXiuRecordActivity records = records("3");
        // isShown is true only when the empty note and all its ancestors are visible, so the wait
        // ends once car 3's empty reply is shown.
        Jobs.waitUntil("the empty note", () -> records.findViewById(R.id.text_zanwu2).isShown());
    }
}

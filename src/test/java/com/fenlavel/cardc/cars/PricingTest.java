/*
 * Tests cover the pricing screen reached from the pricing centre list: a saved first pricing
 * reaching the list, a server that does not answer, a missing suggested price, the valuation
 * reference page and the list's filter reset. Before each test the list is opened and the first
 * row's id is kept. price() opens the screen and waits for the car's VIN. opened() returns it at
 * once, which the offline test needs because the car never arrives there.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarFixPirceActivity;
import com.fenlavel.cardc.ui.activity.CarFixPriceCenterListActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class PricingTest {

    private CarFixPriceCenterListActivity list;
    private String id;

    @Before
    public void open() {
        list = CarsFlow.list(CarsFlow.main(), "车辆定价中心", CarFixPriceCenterListActivity.class);
        // The first row's id, later compared with the carid extra and with the stored record.
        id = CarsFlow.rows(list).get(0).getString("id");
    }

    /** 修改定价 of the list's first row. */
    private CarFixPirceActivity price() {
        CarFixPirceActivity price = opened();
        TextView car = price.findViewById(R.id.tv_vin);
        // The VIN being filled is taken as the sign that the car's details have loaded.
        Jobs.waitUntil("the car", () -> car.getText().length() > 0);
        return price;
    }

    /** The same screen as soon as it is built, before its car has come. */
    private CarFixPirceActivity opened() {
        ListView rows = list.findViewById(R.id.myPullToRefreshListView);
        // The adapter is asked for position 1 to get the first data row (rows index 0). Its 修改定价
        // button opens the pricing screen.
        CarsFlow.click(rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_btn_xiugai_dingjia));
        return CarsFlow.next(list, CarFixPirceActivity.class);
    }

    /** Every price and the note, as a first pricing. */
    private static void fill(CarFixPirceActivity price) {
        // The prices run from suggested 88000 and online 89000 down to floor 85000 and manager
        // 83000.
        type(price, R.id.edit_mark_price_car, "88000");
        type(price, R.id.edit_net_price_car, "89000");
        type(price, R.id.edit_floor_price_car, "85000");
        type(price, R.id.edit_jingli_djjia, "83000");
        type(price, R.id.edit_explain, "首次定价");
    }

    @Test
    public void aPriceSavedFromThePricingCentreShowsInItsList() {
        CarFixPirceActivity price = price();
        assertEquals(id, price.getIntent().getStringExtra("carid"));
        fill(price);
        CarsFlow.click(price.findViewById(R.id.btn_price_Car));
        Jobs.waitUntil("the save", price::isFinishing);
        // A successful save finishes the screen and toasts 定价成功.
        assertEquals("定价成功", ShadowToast.getTextOfLatestToast());

        CarsFlow.back(list, price);
        // The list reloads after the return; the wait polls the first row until its stored
        // suggested price reads 88000.
        Jobs.waitUntil("the new price", () -> "88000".equals(CarsFlow.rows(list).get(0).getString("jianyishoujia")));
        ListView rows = list.findViewById(R.id.myPullToRefreshListView);
        View row = rows.getAdapter().getView(1, null, rows);
        // The row shows the price in units of ten thousand: 88000 becomes 8.8.
        assertEquals("8.8", ((TextView) row.findViewById(R.id.tv_jianyi_shoujia)).getText().toString());
    }

    @Test
    public void withTheServerDownTheValuationTapIsIgnoredAndAFailedSaveIsTold() {
        // The base URL points at a host that does not answer before the screen opens, so both the
        // car load and the save fail.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        CarFixPirceActivity price = opened();
        Jobs.waitUntil("the car's reply", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Jobs.idle();
        // Intents started so far are cleared, so the next check sees only what the valuation tap
        // starts.
        shadowOf(price).clearNextStartedActivities();
        CarsFlow.click(price.findViewById(R.id.rl_gjck));
        // Without the car's details the valuation tap starts nothing.
        assertNull(shadowOf(price).getNextStartedActivity());

        fill(price);
        CarsFlow.click(price.findViewById(R.id.btn_price_Car));
        Jobs.waitUntil("the save's reply", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Jobs.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络异常，请检查网络连接或稍后重试！", ShadowToast.getTextOfLatestToast());
        // After the failure the loading dialog is gone, a network toast is shown, the screen stays
        // open and the stored price is unchanged.
        assertFalse(price.isFinishing());
        assertNotEquals("88000", Jobs.row("cars", "id", id).get("jianyishoujia"));
    }

    @Test
    public void aMissingPriceIsToldAndNothingIsSaved() {
        CarFixPirceActivity price = price();
        // Emptying the suggested price alone is enough to block the save.
        type(price, R.id.edit_mark_price_car, "");
        CarsFlow.click(price.findViewById(R.id.btn_price_Car));
        assertEquals("建议售价不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(false, price.isFinishing());
    }

    @Test
    public void theValuationReferenceOpensItsPage() {
        CarFixPirceActivity price = price();
        CarsFlow.click(price.findViewById(R.id.rl_gjck));
        Intent page = shadowOf(price).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        // The valuation reference opens the gujia_view page with the car's brand as a query
        // parameter.
        assertTrue(page.getStringExtra("url").contains("/mweb/gujia_view.aspx?H_clpp="));
    }

    @Test
    public void theResetTicksThePricedBox() {
        // The status panel opens, 未定价 is ticked, and reset must return to 已定价 ticked and 未定价
        // clear.
        CarsFlow.click(list.findViewById(R.id.tv_clzt));
        CarsFlow.click(list.findViewById(R.id.check_weidingjia));
        CarsFlow.click(list.findViewById(R.id.tv_chongzhi));
        assertTrue(((CheckBox) list.findViewById(R.id.check_yidingjia)).isChecked());
        assertFalse(((CheckBox) list.findViewById(R.id.check_weidingjia)).isChecked());
    }

    /**
     * Types text into one of the pricing screen's fields by id.
     */
    private static void type(CarFixPirceActivity price, int field, String text) {
        ((EditText) price.findViewById(field)).setText(text);
    }
}

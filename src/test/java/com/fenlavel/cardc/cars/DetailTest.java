/*
 * Robolectric tests cover what the car detail screen shows and where its links lead: the title,
 * badge and photo pager with zoom, further details, the finance calculator page, the valuation
 * with its follow-ups and owner call, and commercial-vehicle fields. Two failure cases build the
 * detail straight from an intent carrying id, urltype and state instead of tapping a list row. One
 * asks for an id the data lacks; the other points the base URL at a host that does not answer.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarDetailMoreActivity;
import com.fenlavel.cardc.ui.activity.CarDetailPingGuActivity;
import com.fenlavel.cardc.ui.activity.CarDetailShangYongCheActivity;
import com.fenlavel.cardc.ui.activity.GenJinRecordActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.ZoomImageActivity;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DetailTest {

    @Test
    public void theDetailShowsTheCarItsPhotosAndItsParts() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0007");
        assertEquals("宝马-宝马3系-2019款 325Li M运动套装", text(detail, R.id.tv_carnames));
        assertEquals(" 在库 ", text(detail, R.id.txt_carzaiku));
        // KC0007 has two photos, so the counter reads 2.
        assertEquals("2", text(detail, R.id.tv_sum));
        assertTrue(text(detail, R.id.tv_theprice).endsWith("万"));
        ((ViewPager) detail.findViewById(R.id.mViewPager2)).setCurrentItem(1);
        // The pager index shown counts from one: page 1 reads "2".
        assertEquals("2", text(detail, R.id.tv_index));

        ((ListView) detail.findViewById(R.id.lv_zhaopian)).performItemClick(null, 1, 1);
        ZoomImageActivity zoom = CarsFlow.next(detail, ZoomImageActivity.class);
        assertEquals("2/2", text(zoom, R.id.tv_zoom_index));

        CarsFlow.click(detail.findViewById(R.id.tvDetailMore));
        CarDetailMoreActivity more = CarsFlow.next(detail, CarDetailMoreActivity.class);
        assertEquals("LSV07B83000055433", text(more, R.id.txt_carVIN));

        CarsFlow.click(detail.findViewById(R.id.rl_jrfw));
        Intent finance = shadowOf(detail).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), finance.getComponent().getClassName());
        // The calculator URL carries the car's id (7 for KC0007) and an empty qixian.
        assertTrue(finance.getStringExtra("url").endsWith("carjinrongjisuanqi.aspx?erpid=1001&id=7&qixian="));
    }

    @Test
    public void theValuationShowsItsFollowUpsAndCallsTheOwner() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0007");
        CarsFlow.click(detail.findViewById(R.id.rlDetailPinggu));
        CarDetailPingGuActivity valuation = CarsFlow.next(detail, CarDetailPingGuActivity.class);
        assertEquals("车主7", text(valuation, R.id.txt_carPingguCarOwner));
        assertEquals("共有2条跟进记录", text(valuation, R.id.tvDetailPinGuGenJingJiLuNum));

        CarsFlow.click(valuation.findViewById(R.id.rlDetailPinGuGenJingBtn));
        GenJinRecordActivity records = CarsFlow.next(valuation, GenJinRecordActivity.class);
        ListView rows = records.findViewById(R.id.lv_record);
        Jobs.waitUntil("the follow-ups", () -> rows.getAdapter().getCount() == 2);

        // CALL_PHONE is granted before the tap, since the call that follows the 呼叫 dialog is an
        // ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        CarsFlow.click(valuation.findViewById(R.id.txt_call_chezhu));
        Jobs.clickInDialog("呼叫");
        Intent call = shadowOf(valuation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed number is the owner's number from the car's record.
        assertEquals("tel:13900010007", call.getDataString());
    }

    @Test
    public void aCommercialVehicleShowsItsOwnFields() {
        // KC0034 is a commercial vehicle, so its extra block is visible and has its own more
        // screen.
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0034");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_shagnyongcheinfo).getVisibility());
        assertEquals("2025-06", text(detail, R.id.tvClShangyongche1));
        CarsFlow.click(detail.findViewById(R.id.tvDetailShangyongcheMore));
        CarDetailShangYongCheActivity fields = CarsFlow.next(detail, CarDetailShangYongCheActivity.class);
        assertEquals("LJ469Q", text(fields, R.id.txt_sycEngineType));
    }

    @Test
    public void aCarNoLongerThereIsToldAndTheScreenCloses() {
        CarsFlow.main();
        Intent row = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("id", "999").putExtra("urltype", "kucun").putExtra("state", "zaiku");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, row).setup().get();
        // The screen closes itself and tells the user the car was deleted.
        Jobs.waitUntil("the screen to close", detail::isFinishing);
        assertEquals("该车已被删除!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDetailThatCannotLoadIsToldAndEndsTheLoading() {
        CarsFlow.main();
        // The base URL is changed after CarsFlow.main() and before the screen is built, so the
        // detail's request goes to a host that does not answer.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        Intent row = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("id", "7").putExtra("urltype", "kucun").putExtra("state", "zaiku");
        Robolectric.buildActivity(CarDetailActivity.class, row).setup();
        // The test waits until OkHttp has no running calls, then idles so the failure callback has
        // run on the main thread before the checks.
        Jobs.waitUntil("the replies", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Jobs.idle();
        // The loading dialog must have been dismissed on failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络错误,请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Package-private copy of the text reader, returning a TextView's text as a String.
     */
    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

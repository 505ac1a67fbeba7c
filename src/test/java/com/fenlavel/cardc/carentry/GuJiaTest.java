/*
 * Drives the car valuation screen, reached from a home-page tile. A model, a licence date, a
 * mileage and a city are filled in, and the test checks the URL handed to the web page. The page
 * at that URL must echo the entered data. A second test presses the button with no model and
 * expects a toast and no new screen.
 */
package com.fenlavel.cardc.carentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.ui.activity.CarClppActiviity3;
import com.fenlavel.cardc.ui.activity.CityActivity;
import com.fenlavel.cardc.ui.activity.GuJiaActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class GuJiaTest {

    /**
     * Valuation screen built fresh by open() for each test.
     */
    private GuJiaActivity gujia;

    @Before
    public void open() {
        Jobs.startServer();
        Store.load();
        MainActivity main = CarEntryApp.main();
        // The screen is reached through the home grid's tile with this title, as a user would
        // reach it.
        CarEntryApp.row(main.findViewById(R.id.homepage_custom_recycler_view), "车辆估价");
        gujia = CarEntryApp.next(main, GuJiaActivity.class);
    }

    private String text(int id) {
        return ((TextView) gujia.findViewById(id)).getText().toString();
    }

    @Test
    public void theValuationPageOpensWithTheCarsCityModelDateAndMileage() throws Exception {
        // Brand, series and model lists fill in one after another, so each pick waits until the
        // next list is visible.
        CarClppActiviity3 models = CarEntryApp.open(gujia, gujia.findViewById(R.id.rl_pinpai), CarClppActiviity3.class);
        CarEntryApp.row(models.findViewById(R.id.recyclerView), "本田");
        Jobs.waitUntil("the series", () -> models.findViewById(R.id.recyclerView_cx).getVisibility() == View.VISIBLE);
        CarEntryApp.row(models.findViewById(R.id.recyclerView_cx), "思域");
        Jobs.waitUntil("the models", () -> models.findViewById(R.id.ll_recy_xh).getVisibility() == View.VISIBLE);
        CarEntryApp.row(models.findViewById(R.id.recyclerView_hx), "2021款 220TURBO 劲动版");
        // The picker's result is handed back by hand, because finishing a screen does not return
        // its result here.
        CarEntryApp.back(gujia, models);
        // Picking the model also sets a default date, asserted here as 2021-01.
        assertEquals("本田,思域,2021款 220TURBO 劲动版 2021-01", text(R.id.tv_pinpai) + " " + text(R.id.tv_riqi));
        // Year 2021 and month 7 turn into spnf=2021&spyf=07 in the URL checked below.
        CarEntryApp.date(gujia.findViewById(R.id.rl_riqi), 2021, 7);
        ((EditText) gujia.findViewById(R.id.et_gongli)).setText("2.5");
        CityActivity city = CarEntryApp.open(gujia, gujia.findViewById(R.id.rl_suozaidi), CityActivity.class);
        CarEntryApp.item(city.findViewById(R.id.lv_province), "浙江");
        CarEntryApp.item(city.findViewById(R.id.lv_city), "杭州");
        CarEntryApp.back(gujia, city);
        assertEquals("浙江 杭州", text(R.id.tv_suozaidi));

        Html5Activity page = CarEntryApp.open(gujia, gujia.findViewById(R.id.btn_guche), Html5Activity.class);
        String url = page.getIntent().getStringExtra("url");
        // xinchezhidaojia and chexingid are not entered by the test, so they come along with the
        // picked model.
        assertEquals(HttpInvokeConstant.BASEURL + "/mweb/gujia_view.aspx?H_clpp=本田&H_clcx=思域&H_clxh=2021款 220TURBO 劲动版"
                + "&spnf=2021&spyf=07&province2=浙江&city2=杭州&xinchezhidaojia=13.49&xslc=2.5&chexingid=70201",
                java.net.URLDecoder.decode(url, "UTF-8"));
        // The page is fetched with the app's own OkHttp client; try-with-resources closes the
        // response.
        try (Response shown = OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(HttpUrl.get(url)).build()).execute()) {
            // The page must echo the date, mileage and city that were entered.
            assertTrue(shown.body().string().contains("2021-07上牌，2.5万公里，浙江 杭州"));
        }
    }

    @Test
    public void noValuationWithoutAModel() {
        gujia.findViewById(R.id.btn_guche).performClick();
        // The click's toast appears only after the looper has run.
        Jobs.idle();
        assertEquals("请选择车辆品牌", ShadowToast.getTextOfLatestToast());
        assertEquals(null, CarEntryApp.started(gujia, Html5Activity.class));
    }
}

/*
 * Checks the VIN page flow from the car form: the form's VIN button starts Html5Activity with a
 * URL carrying the logged-in user, the page's JavaScript bridge receives a JSON result, and the
 * page finishes and returns that result to the form. The test builds each activity itself from the
 * started intent and hands the page's result back to the form by hand before reading the form's
 * fields.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class Html5Test {

    @Test
    public void theVinPageShowsUnderItsTitleAndHandsItsResultToTheCarForm() throws Exception {
        MainActivity main = Home.start();
        // The car form is started directly with the extras these fields take, rather than through
        // the + menu.
        Intent toForm = new Intent(main, AddCarActivity.class).putExtra("type_num", "1")
                .putExtra("quanxian", "yes").putExtra("state", "zaiku");
        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, toForm).setup().get();
        form.findViewById(R.id.imgbtn_vin).performClick();
        // Home.next waits for the intent the VIN button started and consumes it; it also serves as
        // the request intent in receiveResult below.
        Intent toPage = Home.next(form);
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, toPage).setup().get();

        // Before the page supplies a title, the title bar shows the loading text.
        assertEquals("加载中", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        WebView web = page.findViewById(R.id.wv_weizhang);
        // The page's URL carries username zhangsan and erpid 1001 from the login.
        assertEquals("https://c5.cars-erp.example/Admin/MWeb/AppAiOcr.aspx?MobileDevice=Android&username=zhangsan&erpid=1001",
                shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("jsInAndroid");
        Method vininfo = bridge.getClass().getMethod("vininfo", String.class);
        // setAccessible lets the method be invoked even when the bridge's class is not public.
        vininfo.setAccessible(true);
        // Called as the page's script would call it, with the recognised fields as one JSON
        // string.
        vininfo.invoke(bridge, "{\"vin\":\"LSVAB4188E2123456\",\"paizhao\":\"鲁A12345\",\"spsj\":\"2019-06-15\","
                + "\"xingchezhidaojia\":\"12.5\",\"ccnf\":\"2019\",\"ccyf\":\"03\",\"clpp\":\"大众\",\"clcx\":\"朗逸\",\"clxh\":\"1.5L 自动舒适版\"}");
        assertTrue(page.isFinishing());

        // Delivers the page's result code and intent to the form, as onActivityResult would
        // receive them.
        shadowOf(form).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("LSVAB4188E2123456", ((TextView) form.findViewById(R.id.edit_vin_number)).getText().toString());
        // The licence date is the year and month of spsj: 2019-06-15 is shown as 2019-06, not the
        // ccnf/ccyf pair 2019-03.
        assertEquals("2019-06", ((TextView) form.findViewById(R.id.tv_licence_date)).getText().toString());
    }
}

package com.fenlavel.cardc.carentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.CarEntryApi;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class EditCarTest {

    /**
     * Id of the car stored in open(), read back by its VIN; the detail intent and the final row
     * lookups use it.
     */
    private String id;

    @Before
    public void open() {
        Jobs.startServer();
        Store.load();
        // Map.of takes at most ten pairs, so the sixteen fields are split over two maps. The
        // HashMap copy makes the first map mutable so putAll can add the rest.
        Map<String, String> car = new HashMap<>(Map.of("username", "zhangsan", "type", "ruku", "cyzt", "在库",
                "wtbh", "20240301093000123", "clpp", "丰田", "clcx", "卡罗拉", "clxh", "2021款 1.2T 精英版", "vin", "LFMA1ACB0M0000042"));
        car.putAll(Map.of("spnf", "2021", "spyf", "04", "xslc", "1.8", "clys", "白色", "jianyishoujia", "98000",
                "wangluobaojia", "96000", "xiaoshouxianjia", "93000", "suoshuyuangong", "lisi"));
        CarEntryApi.car_Add(car);
        // The id comes from the cars collection, looked up by the VIN given above.
        id = CarEntryApp.row("cars", "vin", "LFMA1ACB0M0000042").getString("id");
    }

    private static String text(android.app.Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    @Test
    public void theDetailsModifyOpensTheCarFilledAndSavesTheChange() {
        CarEntryApp.main();
        // The extras copy what a stock-list row passes to the detail, so the screen opens as if
        // reached from that list.
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("id", id)
                .putExtra("username", "zhangsan").putExtra("urltype", "kucun").putExtra("state", "zaiku").putExtra("liansuo", "");
        ActivityController<CarDetailActivity> shown = Robolectric.buildActivity(CarDetailActivity.class, fromList).setup();
        CarDetailActivity detail = shown.get();
        Jobs.waitUntil("the detail", () -> detail.findViewById(R.id.ll_show).getVisibility() == View.VISIBLE);
        // The detail appends the unit to the stored xslc, so "1.8" is shown as 1.8万公里.
        assertEquals("1.8万公里", text(detail, R.id.tvClDangAn2));

        CarEntryApp.pick(detail.findViewById(R.id.btn_user), "修改");
        AddCarActivity edit = CarEntryApp.next(detail, AddCarActivity.class);
        // Both conditions are needed: the VIN shows the car has been loaded, and the visible
        // auth_CarClpp_must marker shows the required-field rules have been applied.
        Jobs.waitUntil("the car and the required fields in the form", () -> text(edit, R.id.edit_vin_number).length() > 0
                && edit.findViewById(R.id.auth_CarClpp_must).getVisibility() == View.VISIBLE);
        // The licence date joins spnf and spyf ("2021" and "04" give 2021-04). The price field
        // holds wangluobaojia (96000). The employee field shows a display name, not the stored
        // account value.
        assertEquals("修改车辆 丰田,卡罗拉,2021款 1.2T 精英版 2021-04 白色 李四 96000", String.join(" ", text(edit, R.id.txt_title),
                text(edit, R.id.tv_car_brand), text(edit, R.id.tv_licence_date), text(edit, R.id.tv_outside_color),
                text(edit, R.id.tv_belong_employee), text(edit, R.id.wangluojiage)));
        ((EditText) edit.findViewById(R.id.edit_driving_range)).setText("2.3");
        ((EditText) edit.findViewById(R.id.wangluojiage)).setText("94500");
        edit.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the saved change", () -> Jobs.dialogText().contains("车辆信息修改成功"));
        Jobs.clickInDialog("确定");
        // Confirming the success dialog closes the form.
        assertTrue(edit.isFinishing());

        // Cycling the detail through pause to resume, as happens when the form closes over it,
        // lets it show the saved mileage.
        shown.pause().stop().restart().start().resume();
        Jobs.waitUntil("the detail again", () -> text(detail, R.id.tvClDangAn2).equals("2.3万公里"));
        // The edited price must be stored, while username and wtbh, which the form did not touch,
        // must keep their original values.
        assertEquals("94500 lisi 20240301093000123", String.join(" ", CarEntryApp.row("cars", "id", id).getString("wangluobaojia"),
                CarEntryApp.row("cars", "id", id).getString("username"), CarEntryApp.row("cars", "id", id).getString("wtbh")));
    }
}

/*
 * Drives the add-car form opened from the home page's + menu. The entries checked are an
 * evaluation filled through every picker, an intake with its stock number, prices and finance
 * plan, filling from the licence page's JavaScript bridge, required-field checks as the state
 * changes, and refusal of a VIN the store already has. Saved cars are read back from the store by
 * a field only that test sets (lxr or vin). form must run first: it sets add, which every helper
 * reads. It also waits until the stock number and the brand's required mark show, so typing lands
 * on a loaded form.
 */
package com.fenlavel.cardc.carentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarClppActiviity3;
import com.fenlavel.cardc.ui.activity.ChooseConfigsActivity;
import com.fenlavel.cardc.ui.activity.CityActivity;
import com.fenlavel.cardc.ui.activity.ColorChooseActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.YGChooseActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.CarEntryApi;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class AddCarTest {

    /**
     * Set by form and read by model, colour, type, text and save; null until form runs.
     */
    private AddCarActivity add;

    @Before
    public void open() {
        // A fresh server and store for each test keep counts such as the stock number and the
        // cars' size at their loaded values.
        Jobs.startServer();
        Store.load();
    }

    /** The form from the home page's + menu, once the company's required fields have marked it. */
    private AddCarActivity form(String entry) {
        MainActivity main = CarEntryApp.main();
        CarEntryApp.pick(main.findViewById(R.id.add_2x), entry);
        add = CarEntryApp.next(main, AddCarActivity.class);
        Jobs.waitUntil("the required fields and the internal number", () -> !text(R.id.tv_stock_number).isEmpty()
                && add.findViewById(R.id.auth_CarClpp_must).getVisibility() == View.VISIBLE);
        return add;
    }

    /** A model through the brand, series and model picker. */
    private void model(String brand, String series, String model) {
        CarClppActiviity3 models = CarEntryApp.open(add, add.findViewById(R.id.tv_car_brand), CarClppActiviity3.class);
        CarEntryApp.row(models.findViewById(R.id.recyclerView), brand);
        // Each level's list shows only after the previous pick has loaded it, so each pick waits
        // for the next list to become visible.
        Jobs.waitUntil("the series", () -> models.findViewById(R.id.recyclerView_cx).getVisibility() == View.VISIBLE);
        CarEntryApp.row(models.findViewById(R.id.recyclerView_cx), series);
        Jobs.waitUntil("the models", () -> models.findViewById(R.id.ll_recy_xh).getVisibility() == View.VISIBLE);
        CarEntryApp.row(models.findViewById(R.id.recyclerView_hx), model);
        // back fails unless the picker has finished, then hands its result to the form.
        CarEntryApp.back(add, models);
    }

    private void colour(int view, String colour) {
        ColorChooseActivity colours = CarEntryApp.open(add, add.findViewById(view), ColorChooseActivity.class);
        CarEntryApp.item(colours.findViewById(R.id.gv_color), colour);
        CarEntryApp.back(add, colours);
    }

    private void type(int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) add.findViewById(id)).getText().toString();
    }

    private void save() {
        // txt_user is the form's save button; Jobs.idle runs what the click queued.
        add.findViewById(R.id.txt_user).performClick();
        Jobs.idle();
    }

    @Test
    public void evaluateACarThroughThePickers() {
        form("车辆评估");
        model("大众", "朗逸", "2021款 1.5L 自动舒适版");
        // The brand field joins brand, series and model with commas, and picking the model fills
        // the guide price as 120900.0.
        assertEquals("大众,朗逸,2021款 1.5L 自动舒适版", text(R.id.tv_car_brand));
        assertEquals("120900.0", text(R.id.edit_new_car_guide_price));

        ChooseConfigsActivity configs = CarEntryApp.open(add, add.findViewById(R.id.tv_choose_car_config), ChooseConfigsActivity.class);
        ((CheckBox) configs.findViewById(R.id.lmlz)).setChecked(true);
        // The configs screen returns its choice only after txt_user confirms it.
        configs.findViewById(R.id.txt_user).performClick();
        CarEntryApp.back(add, configs);
        colour(R.id.tv_outside_color, "白色");
        colour(R.id.tv_inside_color, "米黄");
        CityActivity city = CarEntryApp.open(add, add.findViewById(R.id.tv_licence_chepaididian), CityActivity.class);
        CarEntryApp.item(city.findViewById(R.id.lv_province), "山东");
        CarEntryApp.item(city.findViewById(R.id.lv_city), "青岛");
        CarEntryApp.back(add, city);
        YGChooseActivity staff = CarEntryApp.open(add, add.findViewById(R.id.tv_belong_employee), YGChooseActivity.class);
        CarEntryApp.item(staff.findViewById(R.id.lv_yg), "李四");
        CarEntryApp.back(add, staff);
        // The month is 1-based here; date subtracts one for the dialog, so 6 is later saved as
        // spyf 06.
        CarEntryApp.date(add.findViewById(R.id.tv_licence_date), 2019, 6);
        type(R.id.edit_driving_range, "3.5");
        type(R.id.edit_new_car_guide_price3, "68000");
        type(R.id.chezhuxingming, "王先生");
        save();

        // Saving is asynchronous, so the test waits for the success dialog's text.
        Jobs.waitUntil("the saved car", () -> Jobs.dialogText().contains("车辆信息新增成功"));
        // lxr holds the name typed into chezhuxingming, so it finds this car among the seeded
        // ones.
        JSONObject car = CarEntryApp.row("cars", "lxr", "王先生");
        assertEquals("pinggu", car.getString("zhuangtai"));
        assertEquals("评估中", car.getString("cyzt"));
        assertEquals("朗逸", car.getString("clcx"));
        assertEquals("2021款 1.5L 自动舒适版", car.getString("clxh"));
        // A checked config is saved with a trailing comma.
        assertEquals("铝合金轮圈,", car.getString("clpz"));
        // One joined string shows every field on failure; for example, 3.5 comes from
        // edit_driving_range and 68000 from edit_new_car_guide_price3 as pinggubaojia.
        assertEquals("白色 米黄 山东 青岛 李四 2019 06 3.5 68000", String.join(" ", car.getString("clys"), car.getString("nsys"),
                car.getString("spsf"), car.getString("spcs"), car.getString("suoshuyuangong"), car.getString("spnf"),
                car.getString("spyf"), car.getString("xslc"), car.getString("pinggubaojia")));
        Jobs.clickInDialog("确定");
        // Confirming the success dialog finishes the form.
        assertTrue(add.isFinishing());
    }

    @Test
    public void takeACarIntoStockWithItsNumberPricesAndFinancePlan() {
        // The expected number is one more than the cars with erpid 1001, padded to four digits:
        // three such cars give NB0004.
        String number = String.format("NB%04d", CarEntryApp.store("cars").stream()
                .filter(c -> "1001".equals(((JSONObject) c).getString("erpid"))).count() + 1);
        form("车辆入库");
        assertEquals(number, text(R.id.tv_stock_number));
        model("丰田", "凯美瑞", "2021款 2.0G 豪华版");
        colour(R.id.tv_outside_color, "黑色");
        CarEntryApp.date(add.findViewById(R.id.tv_licence_date), 2021, 3);
        type(R.id.edit_vin_number, "LVGBE40K8MG000001");
        type(R.id.edit_driving_range, "2.1");
        type(R.id.zhantingjia, "175000");
        type(R.id.wangluojiage, "172000");
        type(R.id.xiaoshoudijia, "168000");
        ((ToggleButton) add.findViewById(R.id.tBtn_anjie)).setChecked(true);
        add.findViewById(R.id.tv_jrfa).performClick();
        Jobs.idle();
        AlertDialog plans = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 is checked in the multi-choice list, then the positive button confirms it; the
        // field shows the plan's name with a trailing comma.
        plans.getListView().performItemClick(null, 2, 2);
        plans.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        assertEquals("微众银行车贷,", text(R.id.tv_jrfa));
        save();

        Jobs.waitUntil("the saved car", () -> Jobs.dialogText().contains("车辆信息新增成功"));
        JSONObject car = CarEntryApp.row("cars", "vin", "LVGBE40K8MG000001");
        assertEquals("zaiku", car.getString("zhuangtai"));
        // The plan at position 2 is saved as 3 in jinrongchanpinidlist and by name in
        // jinrongfananname.
        assertEquals("在库 " + number + " 175000 172000 168000 是 3 微众银行车贷", String.join(" ", car.getString("cyzt"),
                car.getString("nbbh"), car.getString("jianyishoujia"), car.getString("wangluobaojia"),
                car.getString("xiaoshouxianjia"), car.getString("anjie"), car.getString("jinrongchanpinidlist"),
                car.getString("jinrongfananname")));
    }

    @Test
    public void theVinButtonFillsTheFormFromTheLicencePage() throws Exception {
        form("车辆评估");
        Html5Activity page = CarEntryApp.open(add, add.findViewById(R.id.imgbtn_vin), Html5Activity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getLastLoadedUrl();
        // The page's URL is built from the base URL, the device type and the logged-in username.
        assertTrue(url.startsWith(HttpInvokeConstant.BASEURL + "/MWeb/AppAiOcr.aspx?MobileDevice=Android&username=zhangsan"));
        // what is typed into the page's fields, sent as its form sends them: a field it lacks is not sent
        JSONObject typed = JSON.parseObject("{\"vin\":\"LSVAM4187C2184847\",\"paizhao\":\"鲁A12345\",\"fdjh\":\"C21848\","
                + "\"spsj\":\"2018-06-15\",\"chezhu\":\"李先生\",\"xingchezhidaojia\":\"15.5\",\"ccnf\":\"2018\","
                + "\"ccyf\":\"\",\"clpp\":\"大众\",\"clcx\":\"朗逸\",\"clxh\":\"2018款 1.6L 自动舒适版\"}");
        JSONObject sent = new JSONObject();
        // The page is fetched from the server and each input name is collected, so sent holds
        // exactly the page's fields: values from typed, or "" when typed lacks them; typed keys
        // the page lacks are dropped.
        Matcher field = Pattern.compile("<input name=\"(\\w+)\"").matcher(
                new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        while (field.find()) {
            sent.put(field.group(1), typed.getOrDefault(field.group(1), ""));
        }
        // The bridge registered as jsInAndroid is called by reflection with the JSON text, as the
        // page's script would.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getJavascriptInterface("jsInAndroid");
        Method vininfo = bridge.getClass().getMethod("vininfo", String.class);
        vininfo.setAccessible(true);
        vininfo.invoke(bridge, sent.toJSONString());
        CarEntryApp.back(add, page);
        // The form converts some fields: spsj 2018-06-15 shows as 2018-06, xingchezhidaojia 15.5
        // shows as 155000.0, and ccnf 2018 with an empty or unsent ccyf shows as 2018-01.
        assertEquals("LSVAM4187C2184847 鲁A12345 C21848 2018-06 李先生 155000.0 2018-01 大众,朗逸,2018款 1.6L 自动舒适版",
                String.join(" ", text(R.id.edit_vin_number), text(R.id.edit_chepaihao), text(R.id.edit_engine_number),
                        text(R.id.tv_licence_date), text(R.id.chezhuxingming), text(R.id.edit_new_car_guide_price),
                        text(R.id.tv_release_date), text(R.id.tv_car_brand)));
    }

    @Test
    public void aMissingRequiredFieldIsNamedForTheCheckedStateAndNothingIsSaved() {
        // The count taken first is compared at the end, so any car added by a save fails the test.
        int cars = CarEntryApp.store("cars").size();
        form("车辆评估");
        type(R.id.edit_driving_range, "3");
        save();
        // In the evaluation state the first missing field reported is the brand, and the VIN is
        // not marked as required.
        assertEquals("请选择车辆品牌", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.auth_CarVin_must).getVisibility());

        // Switching to rb_kucun sets the state to 在库 and marks the VIN as required; the brand is
        // still empty, so the next toast shows that the VIN is checked ahead of it.
        add.findViewById(R.id.rb_kucun).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.auth_CarVin_must).getVisibility());
        assertEquals("在库", text(R.id.tv_car_state));
        save();
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
        assertEquals(cars, CarEntryApp.store("cars").size());
    }

    @Test
    public void aCarWhoseVinIsAlreadyKeptIsRefusedAndTheFormStays() {
        // The car is put in through the server's API directly, so the store already holds the VIN;
        // the HashMap gives the call a mutable map.
        CarEntryApi.car_Add(new HashMap<>(Map.of("username", "zhangsan", "type", "ruku", "vin", "LHGCV1658L8000001")));
        // Counted after the seeding, so only a car added by the form would change it.
        int cars = CarEntryApp.store("cars").size();
        form("车辆评估");
        model("本田", "雅阁", "2020款 260TURBO 精英版");
        CarEntryApp.date(add.findViewById(R.id.tv_licence_date), 2020, 5);
        type(R.id.edit_vin_number, "LHGCV1658L8000001");
        type(R.id.edit_driving_range, "4");
        type(R.id.edit_new_car_guide_price3, "150000");
        type(R.id.chezhuxingming, "赵女士");
        save();

        // The refusal arrives in a dialog naming the VIN; dismissing it must leave the form open
        // with the store unchanged.
        Jobs.waitUntil("the refusal", () -> Jobs.dialogText().contains("新增失败,车架号LHGCV1658L8000001的车辆已存在"));
        Jobs.clickInDialog("我知道了");
        assertFalse(add.isFinishing());
        assertEquals(cars, CarEntryApp.store("cars").size());
    }
}

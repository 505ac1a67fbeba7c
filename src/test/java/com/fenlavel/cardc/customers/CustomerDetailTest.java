/*
 * Exercises the customer detail screen and the screens it leads to, each test starting from a
 * reloaded seed with zhangsan logged in. open builds CustomDetailActivity from an intent and
 * returns only once the follow-up tab has rendered; tab idles the looper and collects that tab's
 * text. Further screens are reached with Crm.next, which checks the class of the intent the
 * previous screen started. Saved results are read back from the store with Crm.rows and Crm.row.
 */
package com.fenlavel.cardc.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.activity.CustomDetailOtherInfoActivity;
import com.fenlavel.cardc.ui.activity.CustomGenJinRecordAddActivity;
import com.fenlavel.cardc.ui.activity.MateCarListActivity;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CustomerDetailTest {

    @Before
    public void logIn() {
        // Reloading the seed before every test keeps the counts asserted here absolute: customer
        // 202 starts with three follow-up rows, so a save makes four and a refusal leaves three.
        Crm.logIn();
    }

    /** The detail as a list row opens it, once the customer and its follow-ups are shown. */
    static CustomDetailActivity open(Intent intent) {
        CustomDetailActivity detail = Robolectric.buildActivity(CustomDetailActivity.class, intent).setup().get();
        // The tab text contains this label only once the customer and its follow-ups have been
        // rendered, so callers can read the tab without waiting again.
        Jobs.waitUntil("the customer", () -> tab(detail).contains("操作人"));
        return detail;
    }

    static CustomDetailActivity open(String id) {
        // unionId carries the customer id, and targetId is always 0 in these tests.
        return open(new Intent(RuntimeEnvironment.getApplication(), CustomDetailActivity.class)
                .putExtra("unionId", id).putExtra("targetId", 0));
    }

    static String tab(CustomDetailActivity detail) {
        Jobs.idle();
        return Jobs.texts(detail.findViewById(R.id.fl_tab));
    }

    @Test
    public void theDetailShowsTheCustomerWithItsFollowUpsSaleLeadsAndDeals() {
        Map<String, Object> sold = new HashMap<>();
        sold.put("id", "9001");
        sold.put("clpp", "大众");
        sold.put("clcx", "朗逸");
        sold.put("clxh", "2019款");
        sold.put("customid", "201");
        sold.put("xiaoshouchengjiaojia", "85000");
        sold.put("xiaoshouchengjiaoshijian", "2024-03-08");
        // The car is added to the cars collection before the screen opens, so the screen's load
        // picks it up; the deals tab is then expected to count exactly one record, priced 85000.
        Crm.store("cars").add(sold);
        CustomDetailActivity detail = open("201");

        assertEquals("刘先生 13900000001", Crm.text(detail, R.id.tv_custom_name) + " " + Crm.text(detail, R.id.tv_custom_tel));
        assertTrue(tab(detail), tab(detail).contains("到店看了朗逸,试驾满意\n") && tab(detail).contains("客户想换一台家用轿车"));
        detail.findViewById(R.id.rb_salecar).performClick();
        assertTrue(tab(detail), tab(detail).contains("大众 朗逸 2019款 1.5L 自动舒适版\n2019年06月"));
        detail.findViewById(R.id.rb_dealcar).performClick();
        assertTrue(tab(detail), tab(detail).contains("共1条成交记录") && tab(detail).contains("销售成交价：85000元"));
    }

    @Test
    public void anEditSavesThroughModifyAndOpensTheDetailAgain() {
        CustomDetailActivity detail = open("201");
        Crm.click(detail, R.id.tv_edit);
        AddCustomerActivity edit = Crm.next(detail, AddCustomerActivity.class);
        EditText tel = edit.findViewById(R.id.edit_custom_tel);
        // A filled phone field shows that the form has loaded the customer, so the checks and
        // edits below act on loaded values.
        Jobs.waitUntil("the customer", () -> tel.getText().length() > 0);
        assertEquals("大众:朗逸/ 1.6-2.0L", Crm.text(edit, R.id.tv_brand) + " " + Crm.text(edit, R.id.tv_output_require));
        tel.setText("13900000099");
        Crm.click(edit, R.id.tv_hope_price);
        // The picked price band is stored as the pair jiage1 15 and jiage2 20, as the assert at
        // the end expects.
        Crm.pick("15-20万元");
        Crm.click(edit, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("客户信息修改成功"));
        Jobs.clickInDialog("确定");

        // Confirming the dialog makes the form start the detail again; waiting for the new number
        // shows that the detail reloaded the saved customer.
        CustomDetailActivity again = Crm.next(edit, CustomDetailActivity.class);
        Jobs.waitUntil("the change", () -> Crm.text(again, R.id.tv_custom_tel).equals("13900000099"));
        // Crm.row reads the store afresh and returns null when no row matches, so a missing
        // customer fails here with a NullPointerException rather than an assertion.
        JSONObject saved = Crm.row("customers", "id", "201");
        assertEquals("15 20 山东省 1.6", saved.getString("jiage1") + " " + saved.getString("jiage2") + " "
                + saved.getString("province") + " " + saved.getString("pql1"));
    }

    @Test
    public void anEditSavedUntouchedKeepsTheRegionAndTheNoLimitWishes() {
        CustomDetailActivity detail = open("202");
        Crm.click(detail, R.id.tv_edit);
        AddCustomerActivity edit = Crm.next(detail, AddCustomerActivity.class);
        Jobs.waitUntil("the customer", () -> Crm.text(edit, R.id.edit_custom_tel).length() > 0);
        // Saved with nothing changed, the row must keep its province and city and hold 0 in every
        // range field that was left at no limit.
        Crm.click(edit, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("客户信息修改成功"));

        JSONObject saved = Crm.row("customers", "id", "202");
        assertEquals("山东省 济南市 0 0 0 0 0 0", String.join(" ", saved.getString("province"), saved.getString("city"),
                saved.getString("pql1"), saved.getString("pql2"), saved.getString("cheling1"), saved.getString("cheling2"),
                saved.getString("xslc1"), saved.getString("xslc2")));
    }

    @Test
    public void aFollowUpAddedFromTheDetailShowsInIt() {
        CustomGenJinRecordAddActivity add = followUp("电话报价,客户考虑中");
        Crm.click(add, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("提交操作成功!"));
        Jobs.clickInDialog("确定");

        // The intent the add screen started is fed back to open, so the detail is rebuilt the way
        // the app would rebuild it.
        CustomDetailActivity again = open(shadowOf(add).getNextStartedActivity());
        assertTrue(tab(again), tab(again).contains("电话报价,客户考虑中"));
    }

    @Test
    public void aFollowUpThatCannotReachTheServerSaysSoAndNothingIsSaved() {
        CustomGenJinRecordAddActivity add = followUp("电话报价,客户考虑中");
        // The base URL is changed only after followUp has loaded the screen, so only the save
        // request goes to a host it cannot reach.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        Crm.click(add, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("系统提示"));
        assertTrue(Jobs.dialogText(), Jobs.dialogText().contains("网络错误"));
        assertEquals(3, Crm.rows("linklogs").size());
    }

    @Test
    public void aFollowUpSavedAfterTheScreenWasLeftShowsNoAnswer() {
        CustomGenJinRecordAddActivity add = followUp("电话报价,客户考虑中");
        Crm.click(add, R.id.txt_user);
        // Leaving with the back button right after the save means the reply arrives for a screen
        // that has already gone.
        Crm.click(add, R.id.iv_back);
        // Waiting for the fourth row and for no running OkHttp call, then idling, lets the reply's
        // callback run before the check that no dialog text appeared.
        Jobs.waitUntil("the reply", () -> Crm.rows("linklogs").size() == 4
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Jobs.idle();
        assertEquals("", Jobs.dialogText());
    }

    /** The new follow-up screen of customer 202, its earlier follow-ups shown and the content typed. */
    private static CustomGenJinRecordAddActivity followUp(String content) {
        CustomDetailActivity detail = open("202");
        Crm.click(detail, R.id.tv_add_genjin);
        CustomGenJinRecordAddActivity add = Crm.next(detail, CustomGenJinRecordAddActivity.class);
        Jobs.waitUntil("the earlier follow-ups", () -> Jobs.texts(add.findViewById(R.id.lv_genjin)).contains("发了卡罗拉的照片"));
        ((EditText) add.findViewById(R.id.lin_fa_car_genjin)).setText(content);
        return add;
    }

    @Test
    public void aFollowUpWithoutContentIsRefusedAndNothingIsSaved() {
        CustomDetailActivity detail = open("202");
        Crm.click(detail, R.id.tv_add_genjin);
        CustomGenJinRecordAddActivity add = Crm.next(detail, CustomGenJinRecordAddActivity.class);
        Crm.click(add, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("提交错误,跟进内容不能为空"));
        // Three rows remain, the seeded count, so the refused save wrote nothing.
        assertEquals(3, Crm.rows("linklogs").size());
    }

    @Test
    public void moreMatchingCarsAndThePhoneOpenTheirScreens() {
        CustomDetailActivity detail = open("201");
        Crm.click(detail, R.id.tv_more);
        CustomDetailOtherInfoActivity more = Crm.next(detail, CustomDetailOtherInfoActivity.class);
        assertTrue(Jobs.texts(more.getWindow().getDecorView()).contains("客户性质\n个人\n客户状态\n跟进中\n信息来源\n电话\n商机阶段\n初次接触\n客户描述\n想换一台家用轿车"));
        Crm.click(detail, R.id.tv_match);
        // getNextStartedActivity removes the intent it returns, so each of the two reads sees the
        // intent of the click just before it.
        Intent match = shadowOf(detail).getNextStartedActivity();
        assertEquals(MateCarListActivity.class.getName() + " 大众", match.getComponent().getClassName() + " " + match.getStringExtra("clpp"));
        Crm.click(detail, R.id.tv_custom_tel);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000001", dial.getAction() + " " + dial.getData());
    }
}

/*
 * Robolectric tests drive the car detail screen's menu actions: a status change, a reservation, a
 * sale out of stock and the stock-in of an evaluated car. Each action runs through its follow-on
 * screen, with CarsFlow opening screens and picking dialog entries and Jobs waiting for the
 * replies. Most tests read a tile count or the detail's badge before acting and check it again
 * afterwards. Several also read the stored "cars" records to see what the save wrote. pickCustomer
 * answers the customer picker's started intent with a result, so the sale and reservation screens
 * get a customer without the picker itself running.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarRuKuActivity;
import com.fenlavel.cardc.ui.activity.CarStatusChangeActivity;
import com.fenlavel.cardc.ui.activity.CustomManageListActivity;
import com.fenlavel.cardc.ui.activity.DealOutActivity;
import com.fenlavel.cardc.ui.activity.ReserveCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DetailActionsTest {

    @Test
    public void aNewStatusShowsInTheDetailAndMovesTheCarBetweenTheLists() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0001");
        // The 在售 tile is read before the change, so the check at the end compares with it and not
        // with a fixed number.
        String onSale = CarsFlow.tileCount("在售车辆");
        CarsFlow.menu(detail, "状态");
        CarStatusChangeActivity status = CarsFlow.next(detail, CarStatusChangeActivity.class);
        CarsFlow.click(status.findViewById(R.id.rl_cheliang_status));
        CarsFlow.pickInDialog("在售");
        CarsFlow.click(status.findViewById(R.id.rl_zhengbei_status));
        CarsFlow.pickInDialog("已整备");
        CarsFlow.click(status.findViewById(R.id.btnSave));
        // The status screen finishes only once the save has gone through, so returning to the
        // detail before this could still show the old status.
        Jobs.waitUntil("the save", status::isFinishing);

        CarsFlow.returnTo(detail);
        TextView badge = detail.findViewById(R.id.txt_carzaiku);
        // The badge pads its text with a space on each side. It is polled because the detail
        // refreshes after the status screen closes, not at once.
        Jobs.waitUntil("the new status", () -> " 在售 ".contentEquals(badge.getText()));
        assertEquals("已整备", ((TextView) detail.findViewById(R.id.txt_carzhengbei)).getText().toString());
        // The tile must rise by exactly one over the count read before, e.g. "3" before gives "4"
        // after.
        assertEquals(String.valueOf(Integer.parseInt(onSale) + 1), CarsFlow.tileCount("在售车辆"));
    }

    @Test
    public void aReservationNeedsACustomerAndThenTheCarReadsReserved() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0001");
        CarsFlow.menu(detail, "预定");
        ReserveCarActivity reserve = CarsFlow.next(detail, ReserveCarActivity.class);
        // The date field being filled is taken as the sign that the car's record has loaded, so
        // the fields are typed into a loaded screen.
        Jobs.waitUntil("the record", () -> text(reserve, R.id.tv_reserve_date).length() > 0);
        EditText price = reserve.findViewById(R.id.edit_deal_price);
        price.setText("80000");
        // The first tap has a price but no customer, so it must stop at the 请选择客户 toast before
        // anything is saved.
        CarsFlow.click(reserve.findViewById(R.id.btn_reserve_car));
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        pickCustomer(reserve, "201", "刘先生");
        ((EditText) reserve.findViewById(R.id.edit_deposit_price)).setText("5000");
        // The month passed here counts from zero: 3 is stored as April, as the check on
        // yudingshijian ("2025-04-08") below shows.
        CarsFlow.date(reserve.findViewById(R.id.tv_reserve_date), 2025, 3, 8);
        CarsFlow.click(reserve.findViewById(R.id.btn_reserve_car));
        Jobs.waitUntil("the reply", () -> Jobs.dialogText().contains("预定成功"));
        Jobs.clickInDialog("确定");
        // After 确定 on the success dialog the reservation screen closes itself.
        assertEquals(true, reserve.isFinishing());

        CarsFlow.returnTo(detail);
        TextView badge = detail.findViewById(R.id.txt_carzaiku);
        Jobs.waitUntil("预定", () -> " 预定 ".contentEquals(badge.getText()));
        // Index 0 of the stored cars is read as KC0001's record, just as index 1 and index 29
        // below are read as KC0002 and KC0030.
        JSONObject car = CarsFlow.stored("cars").getJSONObject(0);
        assertEquals("刘先生", car.getString("customname"));
        assertEquals("2025-04-08", car.getString("yudingshijian"));
        assertEquals("5000", car.getString("dingjin"));
    }

    @Test
    public void aSaleWithAFinancePlanComputesItsFiguresAndTheCarLeavesTheStock() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0002");
        String inStock = CarsFlow.tileCount("在库车辆");
        String sold = CarsFlow.tileCount("已售车辆");
        CarsFlow.menu(detail, "出库");
        DealOutActivity sale = CarsFlow.next(detail, DealOutActivity.class);
        // The record and the finance plans come in two replies, in either order.
        Jobs.waitUntil("the record", () -> text(sale, R.id.tv_reserve_date).length() > 0);
        pickCustomer(sale, "202", "陈女士");
        ((EditText) sale.findViewById(R.id.edit_deal_price)).setText("90000");
        CarsFlow.click(sale.findViewById(R.id.if_anjie));
        // Each pass taps the plan field again and checks whether the dialog now offers the bank
        // plan. The loop ends once the plans reply has filled the choices.
        Jobs.waitUntil("the plans", () -> {
            CarsFlow.click(sale.findViewById(R.id.tv_sale_fangan));
            return CarsFlow.indexInDialog("平安银行车贷") >= 0;
        });
        CarsFlow.pickInDialog("平安银行车贷");
        CarsFlow.click(sale.findViewById(R.id.tv_sale_zhouqi));
        CarsFlow.pickInDialog("12 期");
        CarsFlow.click(sale.findViewById(R.id.tv_sale_bili));
        CarsFlow.pickInDialog("50 %");
        ((EditText) sale.findViewById(R.id.et_fandianbili)).setText("1.5");
        // Expected figures: 90000 at 50% gives a 45000 loan. 47700 spread over 12 periods is 3975
        // a month. The 1.5 rebate rate on 45000 gives 675.
        assertEquals("45000.0", text(sale, R.id.tv_daikuanedu));
        assertEquals("47700.0", text(sale, R.id.tv_zonghuankuan));
        assertEquals("3975.0", text(sale, R.id.tv_meiyuehuankuan));
        assertEquals("900.0", text(sale, R.id.tv_shouxufei));
        assertEquals("675.0", text(sale, R.id.et_fandianjine));

        CarsFlow.click(sale.findViewById(R.id.btn_out));
        Jobs.waitUntil("the reply", () -> Jobs.dialogText().contains("出库成功"));
        Jobs.clickInDialog("确定");
        JSONObject car = CarsFlow.stored("cars").getJSONObject(1);
        assertEquals("已售", car.getString("cyzt"));
        // jinrongid holds the id of the chosen plan, and the monthly figure computed above is
        // stored as it was shown.
        assertEquals("1", car.getString("jinrongid"));
        assertEquals("3975.0", car.getString("anjieyuejine"));
        // A sale moves the car from one tile to the other: 在库 drops by one and 已售 rises by one.
        assertEquals(String.valueOf(Integer.parseInt(inStock) - 1), CarsFlow.tileCount("在库车辆"));
        assertEquals(String.valueOf(Integer.parseInt(sold) + 1), CarsFlow.tileCount("已售车辆"));
    }

    @Test
    public void aSaleWithoutInsuranceStoresNoInsuranceAndKeepsTheOtherCostApart() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0002");
        CarsFlow.menu(detail, "出库");
        DealOutActivity sale = CarsFlow.next(detail, DealOutActivity.class);
        Jobs.waitUntil("the record", () -> text(sale, R.id.tv_reserve_date).length() > 0);
        pickCustomer(sale, "202", "陈女士");
        ((EditText) sale.findViewById(R.id.edit_deal_price)).setText("90000");
        ((EditText) sale.findViewById(R.id.edit_other_cost)).setText("300");

        CarsFlow.click(sale.findViewById(R.id.btn_out));
        Jobs.waitUntil("the reply", () -> Jobs.dialogText().contains("出库成功"));
        Jobs.clickInDialog("确定");
        JSONObject car = CarsFlow.stored("cars").getJSONObject(1);
        assertEquals("已售", car.getString("cyzt"));
        // With no insurance chosen the record stores 无. The other cost is kept in qitafei, and
        // with no finance plan the plan fields stay empty strings.
        assertEquals("无", car.getString("shifoudaibanbaoxian"));
        assertEquals("300", car.getString("qitafei"));
        assertEquals("", car.getString("anjiegongsi"));
        assertEquals("", car.getString("anjieyajin"));
    }

    @Test
    public void anEvaluatedCarTakenIntoStockLeavesTheEvaluatedList() {
        CarDetailActivity detail = CarsFlow.detail("评估车辆", "KC0030");
        String evaluated = CarsFlow.tileCount("评估车辆");
        CarsFlow.menu(detail, "入库");
        CarRuKuActivity stockIn = CarsFlow.next(detail, CarRuKuActivity.class);
        // The stock-in screen opens already filled with the evaluated car's owner.
        assertEquals("车主30", text(stockIn, R.id.tv_ycz));
        ((EditText) stockIn.findViewById(R.id.et_jysj)).setText("98000");
        // txt_user acts as the submit button. With a trade price but no purchase price it must
        // refuse with a toast.
        CarsFlow.click(stockIn.findViewById(R.id.txt_user));
        assertEquals("请输入收购价", ShadowToast.getTextOfLatestToast());

        ((EditText) stockIn.findViewById(R.id.et_sgj)).setText("85000");
        CarsFlow.click(stockIn.findViewById(R.id.txt_user));
        Jobs.waitUntil("the reply", () -> Jobs.dialogText().contains("入库成功"));
        Jobs.clickInDialog("确定");
        JSONObject car = CarsFlow.stored("cars").getJSONObject(29);
        assertEquals("在库", car.getString("cyzt"));
        // The stock-in also writes the staff member the car belongs to, and the car now reads 在库.
        assertEquals("张三", car.getString("suoshuyuangong"));
        // The car leaves the 评估车辆 tile, which drops by one from the count read before.
        assertEquals(String.valueOf(Integer.parseInt(evaluated) - 1), CarsFlow.tileCount("评估车辆"));
    }

    /** The customer picker (CustomManageListActivity in its 预定 mode) opens and hands back a customer. */
    private static void pickCustomer(android.app.Activity screen, String id, String name) {
        CarsFlow.click(screen.findViewById(R.id.tv_choose_custom));
        // The tap only records the intent for the picker; the test reads it back and checks which
        // screen it names and its from extra.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomManageListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("预定", picker.getStringExtra("from"));
        // The picker's answer goes straight back to the screen with request code 1. The phone
        // number is built from the id, e.g. 201 gives 1390000201.
        shadowOf(screen).receiveResult(picker, 1, new Intent().putExtra("customID", id).putExtra("customName", name)
                .putExtra("callNumber", "1390000" + id).putExtra("cardNumber", ""));
        // Jobs.idle() runs before the name is read, so the result's handling has taken effect when
        // the label is checked.
        Jobs.idle();
        assertEquals(name, text(screen, R.id.tv_custom_name));
    }

    /**
     * Reads any TextView's current text as a String, so assertions can compare it with literals.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

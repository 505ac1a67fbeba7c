/*
 * Tests the finance hub, its four ledgers, and the receipt, payment, price and fee screens reached
 * from a ledger row or from a car's detail menu. Each test starts the server and reloads the seed.
 * Ledgers supplies the hub, a ledger's controller and rows looked up by car number, and CarsFlow
 * opens a car detail and its menu entries. Results are checked on the refreshed ledger through
 * Ledgers.back, in stored records through Ledgers.records, or in the ledger JSON from FinanceApi.
 * Two private helpers handle a double tap and a picker's round trip.
 */
package com.fenlavel.cardc.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.cars.CarsFlow;
import com.fenlavel.cardc.ui.activity.CaiWuManageShouCheLiActivity;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.ChangeJineActivity;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.DynamicAddViewCaiWuActivity;
import com.fenlavel.cardc.ui.activity.FeiYongXiangMuPickActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.LuruFuKuangActivity;
import com.fenlavel.cardc.ui.activity.LuruShouKuangActivity;
import com.fenlavel.cardc.ui.activity.ShouZhiTypePickActivity;
import com.fenlavel.cardc.utils.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.FinanceApi;
import stubserver.Store;

@RunWith(AppTestRunner.class)
public class FinanceTest {

    @Before
    public void seed() {
        // Reloading the seed before every test keeps the amounts asserted below absolute, so tests
        // that pay against or delete from KC0020 or KC0026 don't affect one another.
        Jobs.startServer();
        Store.load();
    }

    @Test
    public void theHubCountsEachLedgerOpensItAndGoesBackHome() {
        MainActivity main = Ledgers.hub();
        // The four arrays are read by the same index: the entry to tap, its count view, the
        // leixing the opened ledger must carry, and the seeded count that the ledger's total line
        // must repeat. For index 0 that is 30 and 共30条记录, and the fourth ledger carries an empty
        // leixing.
        int[] entries = {R.id.ll_caiwu_shouche, R.id.ll_caiwu_tuiche, R.id.ll_caiwu_maiche, R.id.ll_caiwu_qita};
        int[] counts = {R.id.tv_count_shouche, R.id.tv_count_tuiche, R.id.tv_count_maiche, R.id.tv_count_qita};
        String[] kinds = {"shouche", "tuiche", "maiche", ""};
        String[] seeded = {"30", "2", "3", "30"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(seeded[i], Ledgers.text(main.getWindow().getDecorView(), counts[i]));
            CaiWuManageShouCheLiActivity list = Ledgers.open(main, main.findViewById(entries[i]),
                    CaiWuManageShouCheLiActivity.class).get();
            assertEquals(kinds[i], list.getIntent().getStringExtra("leixing"));
            String total = "共" + seeded[i] + "条记录";
            Jobs.waitUntil(total, () -> total.equals(Ledgers.text(list.getWindow().getDecorView(), R.id.txt_totals)));
        }

        // Going back from the hub hides the counts and shows the screen titled 财务管理 again.
        main.findViewById(R.id.img_back).performClick();
        Jobs.idle();
        assertFalse(main.findViewById(R.id.tv_count_shouche).isShown());
        assertNotNull(Jobs.find(main.getWindow().getDecorView(), "财务管理"));
    }

    @Test
    public void aLedgerPagesAndFiltersByOwnerAndBrand() {
        CaiWuManageShouCheLiActivity list = Ledgers.ledger(R.id.ll_caiwu_shouche).get();
        assertEquals("共30条记录", Ledgers.text(list.getWindow().getDecorView(), R.id.txt_totals));
        // The first page shows 10 of the 30 rows.
        assertEquals(10, Ledgers.rows(list).getCount());
        ListView view = list.findViewById(R.id.caiwu_list);
        ((ViewGroup) view.getAdapter().getView(view.getCount() - 1, null, view)).getChildAt(0).performClick();
        Jobs.waitUntil("the second page", () -> Ledgers.rows(list).getCount() == 20);

        list.findViewById(R.id.dropBtn3).performClick();
        ListView owners = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 of the owner popup filters to 李四's cars, 15 of the 30.
        owners.performItemClick(null, 2, 0);
        Jobs.waitUntil("李四's cars", () -> "共15条记录".equals(Ledgers.text(list.getWindow().getDecorView(), R.id.txt_totals)));
        assertTrue(Ledgers.text(Ledgers.row(list, "KC0023"), R.id.tv_shougou_ren).startsWith("收购人:李四"));

        list.findViewById(R.id.dropBtn1).performClick();
        Jobs.idle();
        Intent brands = shadowOf(list).getNextStartedActivity();
        assertEquals(ClxhChooseActivity.class.getName(), brands.getComponent().getClassName());
        // The brand picker is not run; its answer (别克, the series 不限车系 and an empty clxh) is
        // handed straight back as its result.
        shadowOf(list).receiveResult(brands, 95, new Intent().putExtra("clpp", "别克").putExtra("clcx", "不限车系").putExtra("clxh", ""));
        // Both filters now apply together, which leaves KC0011 as 李四's only 别克.
        Jobs.waitUntil("李四's 别克", () -> Ledgers.rows(list).getCount() == 1 && Ledgers.row(list, "KC0011") != null);
    }

    @Test
    public void aLedgerRowOpensItsCarAndItsPaymentHistory() throws Exception {
        CaiWuManageShouCheLiActivity list = Ledgers.ledger(R.id.ll_caiwu_shouche).get();
        View row = Ledgers.row(list, "KC0018");
        CarDetailActivity detail = Ledgers.open(list, row.findViewById(R.id.ll_detial), CarDetailActivity.class).get();
        // The row passes the car's id, 18 for KC0018, and its state zaiku.
        assertEquals("18", detail.getIntent().getStringExtra("id"));
        assertEquals("zaiku", detail.getIntent().getStringExtra("state"));
        CarsFlow.loaded(detail);
        assertEquals("编号:KC0018", Ledgers.text(detail.getWindow().getDecorView(), R.id.btn_cyzt));

        Html5Activity page = Ledgers.open(list, row.findViewById(R.id.tv_fukuhistory), Html5Activity.class).get();
        // The title counts the car's two payment records.
        assertEquals("付款记录(2)", Ledgers.text(page.getWindow().getDecorView(), R.id.txt_title));
        String url = page.getIntent().getStringExtra("url");
        // The WebView only records the URL it was asked to load, so the page itself is fetched
        // with a plain OkHttpClient and checked for the 60000 payment and the 尾款 entry.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getLastLoadedUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("60000") && html.contains("尾款"));
    }

    @Test
    public void aPaymentIsRecordedAndTheLedgerShowsIt() {
        // The controller is kept so Ledgers.back can return to this ledger and check the updated
        // row.
        ActivityController<CaiWuManageShouCheLiActivity> list = Ledgers.ledger(R.id.ll_caiwu_shouche);
        LuruFuKuangActivity pay = Ledgers.open(list.get(), Ledgers.row(list.get(), "KC0020")
                .findViewById(R.id.tv_lurufukuang_adapter), LuruFuKuangActivity.class).get();
        // KC0020 owes 120000; paying 20000 leaves 100000, and the paid total rises from 50000 to
        // the 70000 checked at the end.
        assertEquals("120000", Ledgers.text(pay.getWindow().getDecorView(), R.id.tv_yingFuYuKuang));
        ((EditText) pay.findViewById(R.id.etBenCiFuKuang)).setText("20000");
        pay.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the payment", pay::isFinishing);
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        Ledgers.back(list, "KC0020", "已付:70000元=剩余:100000元");
    }

    @Test
    public void anEmptyOrTooLargeAmountIsRefusedWithItsMessage() {
        CaiWuManageShouCheLiActivity list = Ledgers.ledger(R.id.ll_caiwu_shouche).get();
        LuruFuKuangActivity pay = Ledgers.open(list, Ledgers.row(list, "KC0020")
                .findViewById(R.id.tv_lurufukuang_adapter), LuruFuKuangActivity.class).get();
        // The records are read before the two refused attempts and compared after them, so neither
        // attempt may write anything.
        String paid = Ledgers.records("20", "fukuan");
        pay.findViewById(R.id.txt_user).performClick();
        Jobs.idle();
        assertEquals("付款金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.etBenCiFuKuang)).setText("120001");
        pay.findViewById(R.id.txt_user).performClick();
        Jobs.idle();
        assertEquals("本次付款金额不能大于应付余额", ShadowToast.getTextOfLatestToast());
        assertEquals(paid, Ledgers.records("20", "fukuan"));
    }

    @Test
    public void aReceiptAndAPaymentFromTheCarDetailAreRecorded() {
        CarDetailActivity detail = CarsFlow.detail("已售车辆", "KC0026");
        CarsFlow.menu(detail, "收款");
        LuruShouKuangActivity receipt = CarsFlow.next(detail, LuruShouKuangActivity.class);
        // KC0026 has received 5000 of 90000, so 85000 is still due; receiving all of it gives
        // 90000 received and 0 remaining.
        assertEquals("5000", Ledgers.text(receipt.getWindow().getDecorView(), R.id.tv_yiShouKuang));
        assertEquals("85000", Ledgers.text(receipt.getWindow().getDecorView(), R.id.tv_yingShouYuKuang));
        ((EditText) receipt.findViewById(R.id.etBenCiShouKuang)).setText("85000");
        receipt.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the receipt", receipt::isFinishing);
        String ledger = FinanceApi.shouKuanList(Map.of("username", "zhangsan", "KeyWordValue", "KC0026"));
        assertTrue(ledger, ledger.contains("\"yishouchekuan\":\"90000\",\"shenyuchekuan\":\"0\""));

        CarsFlow.menu(detail, "付款");
        LuruFuKuangActivity pay = CarsFlow.next(detail, LuruFuKuangActivity.class);
        // The payment side owes 10000 more; paying it brings the paid total from 100000 to 110000
        // with nothing remaining.
        assertEquals("10000", Ledgers.text(pay.getWindow().getDecorView(), R.id.tv_yingFuYuKuang));
        ((EditText) pay.findViewById(R.id.etBenCiFuKuang)).setText("10000");
        pay.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the payment", pay::isFinishing);
        ledger = FinanceApi.fuKuanList(Map.of("username", "zhangsan", "KeyWordValue", "KC0026"));
        assertTrue(ledger, ledger.contains("\"yifuchekuan\":\"110000\",\"shengyuchekuan\":\"0\""));
    }

    @Test
    public void aSecondTapOnSaveBeforeTheReplyRecordsNoSecondReceiptOrPayment() {
        CarDetailActivity detail = CarsFlow.detail("已售车辆", "KC0026");
        CarsFlow.menu(detail, "收款");
        LuruShouKuangActivity receipt = CarsFlow.next(detail, LuruShouKuangActivity.class);
        ((EditText) receipt.findViewById(R.id.etBenCiShouKuang)).setText("40000");
        // The two taps must record one receipt: 5000 plus 40000 makes the 45000 received and the
        // 45000 remaining checked below, and a second receipt would add another 40000.
        tapTwice(receipt.findViewById(R.id.txt_user));
        // Waiting for no running OkHttp call as well as for the screen to finish ensures that any
        // second request has been answered before the ledger is read.
        Jobs.waitUntil("every receipt reply", () -> receipt.isFinishing()
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        String ledger = FinanceApi.shouKuanList(Map.of("username", "zhangsan", "KeyWordValue", "KC0026"));
        assertTrue(ledger, ledger.contains("\"yishouchekuan\":\"45000\",\"shenyuchekuan\":\"45000\""));

        CarsFlow.menu(detail, "付款");
        LuruFuKuangActivity pay = CarsFlow.next(detail, LuruFuKuangActivity.class);
        ((EditText) pay.findViewById(R.id.etBenCiFuKuang)).setText("4000");
        tapTwice(pay.findViewById(R.id.txt_user));
        Jobs.waitUntil("every payment reply", () -> pay.isFinishing()
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ledger = FinanceApi.fuKuanList(Map.of("username", "zhangsan", "KeyWordValue", "KC0026"));
        // One payment of 4000 takes the paid total from 100000 to 104000 and leaves 6000 of the
        // 110000.
        assertTrue(ledger, ledger.contains("\"yifuchekuan\":\"104000\",\"shengyuchekuan\":\"6000\""));
    }

    @Test
    public void aPriceChangeShowsInTheLedger() {
        // In the maiche ledger, KC0027's price of 120000 is lowered to 118000, and the row's
        // receivable must then show the new price.
        ActivityController<CaiWuManageShouCheLiActivity> list = Ledgers.ledger(R.id.ll_caiwu_maiche);
        ChangeJineActivity change = Ledgers.open(list.get(), Ledgers.row(list.get(), "KC0027")
                .findViewById(R.id.tv_xiugai_jiage_adapter), ChangeJineActivity.class).get();
        EditText price = change.findViewById(R.id.etBenCiFuKuang);
        assertEquals("120000", price.getText().toString());
        price.setText("118000");
        change.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the new price", change::isFinishing);
        Ledgers.back(list, "KC0027", "应收:118000元");
    }

    @Test
    public void aPriceCannotChangeOncePaid() {
        CaiWuManageShouCheLiActivity list = Ledgers.ledger(R.id.ll_caiwu_shouche).get();
        // KC0020 already has payments, so a price change is refused with a dialog and no screen is
        // started.
        Ledgers.row(list, "KC0020").findViewById(R.id.tv_xiugai_jiage_adapter).performClick();
        Jobs.idle();
        assertTrue(Jobs.dialogText().contains("错误: 交易中不能修改价格!"));
        assertEquals(null, shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void aCarsOtherFeesAreEditedAddedAndDeleted() {
        ActivityController<CaiWuManageShouCheLiActivity> list = Ledgers.ledger(R.id.ll_caiwu_qita);
        DynamicAddViewCaiWuActivity fees = Ledgers.open(list.get(), Ledgers.row(list.get(), "KC0020")
                .findViewById(R.id.tv_lurufukuang_adapter), DynamicAddViewCaiWuActivity.class).get();
        LinearLayout rows = fees.findViewById(R.id.ll_addView);
        // The car has two fees; the first, 300, is the one whose deletion removes 美容费 from the
        // records.
        Jobs.waitUntil("the car's fees", () -> rows.getChildCount() == 2);
        assertEquals("300", ((EditText) rows.getChildAt(0).findViewById(R.id.et_project_feiyong)).getText().toString());

        // Deleting asks for confirmation and removes the fee from the store at once, before the
        // form is saved.
        rows.getChildAt(0).findViewById(R.id.btn_delItem).performClick();
        Jobs.clickInDialog("确认");
        Jobs.waitUntil("the deletion", () -> !Ledgers.records("20", "qitafeiyong").contains("美容费"));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_project_feiyong)).setText("900");

        fees.findViewById(R.id.btn_addItem).performClick();
        Jobs.idle();
        // With one of the two fees deleted, the added row sits at index 1.
        View added = rows.getChildAt(1);
        FeiYongXiangMuPickActivity item = Ledgers.open(fees, added.findViewById(R.id.arrow_pick_project),
                FeiYongXiangMuPickActivity.class).get();
        // Each picker is opened from the added row, and pick hands its result back to the fee
        // screen, which fills in the row.
        pick(fees, item, R.id.mLvFeiYongType, "保险费");
        ShouZhiTypePickActivity type = Ledgers.open(fees, added.findViewById(R.id.rl_shouzhi_type),
                ShouZhiTypePickActivity.class).get();
        pick(fees, type, R.id.mLvFeiYongType, "收入");
        assertEquals("收入", Ledgers.text(added, R.id.tv_type_feiyong));
        ((EditText) added.findViewById(R.id.et_project_feiyong)).setText("200");

        fees.findViewById(R.id.txt_user).performClick();
        Jobs.waitUntil("the saved fees", () -> Jobs.dialogText().contains("费用信息保存成功!"));
        Jobs.clickInDialog("好的");
        assertTrue(fees.isFinishing());
        // The expected 700 is the remaining 900 less the 200 typed for the row marked 收入.
        Ledgers.back(list, "KC0020", "费用合计:700元");
    }

    @Test
    public void aFeeDeletionThatCannotReachTheServerEndsTheLoadingSaysSoAndKeepsTheFee() {
        ActivityController<CaiWuManageShouCheLiActivity> list = Ledgers.ledger(R.id.ll_caiwu_qita);
        DynamicAddViewCaiWuActivity fees = Ledgers.open(list.get(), Ledgers.row(list.get(), "KC0020")
                .findViewById(R.id.tv_lurufukuang_adapter), DynamicAddViewCaiWuActivity.class).get();
        LinearLayout rows = fees.findViewById(R.id.ll_addView);
        Jobs.waitUntil("the car's fees", () -> rows.getChildCount() == 2);
        // The base URL is switched only after the fees have loaded, so only the deletion request
        // fails.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        rows.getChildAt(0).findViewById(R.id.btn_delItem).performClick();
        Jobs.clickInDialog("确认");
        Jobs.waitUntil("the failure", () -> "网络请求失败，费用未删除".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog, the loading one, must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Ledgers.records("20", "qitafeiyong").contains("美容费"));
    }

    @Test
    public void feesWithoutAnAmountAreNotSaved() {
        CarDetailActivity detail = CarsFlow.detail("在库车辆", "KC0020");
        CarsFlow.menu(detail, "费用");
        DynamicAddViewCaiWuActivity fees = CarsFlow.next(detail, DynamicAddViewCaiWuActivity.class);
        LinearLayout rows = fees.findViewById(R.id.ll_addView);
        Jobs.waitUntil("the car's fees", () -> rows.getChildCount() == 2);
        // The records are read before the empty fee is added, to show afterwards that the refused
        // save stored nothing.
        String recorded = Ledgers.records("20", "qitafeiyong");
        // The new row follows the two loaded fees at index 2; it gets a name but no amount.
        fees.findViewById(R.id.btn_addItem).performClick();
        Jobs.idle();
        ((EditText) rows.getChildAt(2).findViewById(R.id.et_project_name)).setText("运输费");
        fees.findViewById(R.id.txt_user).performClick();
        // The refusal also finishes the screen, so the wait is on finishing and the message is
        // read from the latest toast.
        Jobs.waitUntil("the refusal", fees::isFinishing);
        assertEquals("费用项目和金额不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(recorded, Ledgers.records("20", "qitafeiyong"));
    }

    /** Two taps on save, the second once the first tap's debounce is over but before any reply is handled. */
    private static void tapTwice(View save) {
        // Idling first clears pending work, so the single task run between the taps is the next
        // one queued after the first tap.
        Jobs.idle();
        save.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        save.performClick();
    }

    /** Taps the picker's row of this text and hands its result back to the screen that opened it. */
    private static void pick(Activity to, Activity picker, int listId, String text) {
        ListView choices = picker.findViewById(listId);
        // Every row's view is built through the adapter to read its jiaoseName, and the loop does
        // not stop at a match.
        for (int i = 0; i < choices.getCount(); i++) {
            View choice = choices.getAdapter().getView(i, null, choices);
            if (Ledgers.text(choice, R.id.jiaoseName).equals(text)) {
                choices.performItemClick(choice, i, i);
            }
        }
        // The picker must finish on the tap; its result code and intent are then passed to the
        // opening screen as if the system had delivered them.
        assertTrue(picker.isFinishing());
        shadowOf(to).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }
}

/*
 * Tests buying a maintenance record on CheckRecordActivity. Setup starts the test server, loads
 * the store and grants camera and storage permissions so that picking a photo asks for nothing.
 * buy() raises the user's balance, picks a gallery photo whose file holds the VIN text, taps pay
 * and waits for the 请求已提交 dialog. The tests then read store rows: the charged balance, order row
 * 18 with its VIN, and the spending entry. With a wrong VIN the purchase still goes through and
 * the history shows the error. With the stored balance or without a photo, nothing is bought.
 */
package com.fenlavel.cardc.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.ui.activity.ChaXunRecord;
import com.fenlavel.cardc.ui.activity.CheckRecordActivity;
import com.fenlavel.cardc.ui.activity.ChongZhiActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class CheckRecordTest {

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
        // Granted up front, so the photo sheet's camera and gallery items run without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks the photo, buys the record and waits for the purchase dialog. */
    private CheckRecordActivity buy(String photoText) throws Exception {
        // The balance must be raised before the screen is built, because Lookup.main reads it then
        // and waits until the app shows that same amount.
        Lookup.raiseBalance();
        CheckRecordActivity check = Lookup.checkRecord();
        // img_up opens the photo sheet, and its ly_fa item picks from the gallery.
        Lookup.pickPhoto(check, check.findViewById(R.id.img_up), R.id.ly_fa, photoText);
        Lookup.click(check.findViewById(R.id.btn_lijipay1));
        Jobs.waitUntil("the purchase", () -> Jobs.dialogText().contains("请求已提交"));
        return check;
    }

    @Test
    public void theRecordOfTheVinOnThePhotoIsBoughtAndCharged() throws Exception {
        CheckRecordActivity check = buy("VIN LSVAU218XN2183294");
        Jobs.clickInDialog("确定");
        assertTrue(check.isFinishing());
        // 100.00 minus the 8.00 charge leaves 92.00, matching the 消费8.00元 entry checked below.
        assertEquals("92.00", Jobs.row("users", "username", "zhangsan").get("jine"));
        // Row 18 is the order this purchase adds; the tests that buy nothing check that it is
        // absent.
        Map<String, Object> order = Jobs.row("chaxunjilu", "id", "18");
        assertEquals("LSVAU218XN2183294", order.get("identify_no"));
        assertEquals("2", order.get("result_status"));
        assertEquals("zhangsan", Jobs.row("chongzhi", "description", "维保查询,消费8.00元").get("username"));
    }

    @Test
    public void aWrongVinIsBoughtAndItsHistoryRowSaysSo() throws Exception {
        // Differs from the valid VIN only in its ninth character, the VIN check digit.
        CheckRecordActivity check = buy("VIN LSVAU2181N2183294");
        Jobs.clickInDialog("确定");
        Lookup.click(check.findViewById(R.id.txt_user));
        ChaXunRecord history = Lookup.next(check, ChaXunRecord.class);
        ListView rows = history.findViewById(R.id.chaxun);
        // Five rows: the four earlier orders plus this purchase.
        Jobs.waitUntil("the history", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
        assertEquals("LSVAU2181N2183294", Jobs.row("chaxunjilu", "id", "18").get("identify_no"));
        // Row 0 is the newest, this purchase, and its state reads VIN错误.
        TextView state = rows.getAdapter().getView(0, null, rows).findViewById(R.id.cx_zhuangtai);
        assertEquals("VIN错误", state.getText().toString());
    }

    @Test
    public void withTheSeededBalanceItOffersTheRechargeScreenAndBuysNothing() {
        // Without raiseBalance, the stored balance cannot pay for the record, so the screen offers
        // a recharge.
        CheckRecordActivity check = Lookup.checkRecord();
        Lookup.click(check.findViewById(R.id.btn_lijipay1));
        assertTrue(Jobs.dialogText().contains("您的余额不足,是否充值?"));
        Jobs.clickInDialog("前往");
        // 前往 starts ChongZhiActivity; the next line checks the CSTCHONGZHI value it receives under
        // activity_chongzhi.
        Intent recharge = shadowOf(check).getNextStartedActivity();
        assertEquals(ChongZhiActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(Constant.CSTCHONGZHI, recharge.getStringExtra("activity_chongzhi"));
        // No order row was written.
        assertNull(Jobs.row("chaxunjilu", "id", "18"));
    }

    @Test
    public void withoutAPhotoItAsksForOneAndBuysNothing() {
        Lookup.raiseBalance();
        CheckRecordActivity check = Lookup.checkRecord();
        Lookup.click(check.findViewById(R.id.btn_lijipay1));
        // The missing photo is caught before any request is sent.
        assertTrue(Jobs.dialogText().contains("请拍摄行驶证或车辆名牌照片"));
        assertNull(Jobs.row("chaxunjilu", "id", "18"));
        // The raised 100.00 is left untouched.
        assertEquals("100.00", Jobs.row("users", "username", "zhangsan").get("jine"));
    }
}

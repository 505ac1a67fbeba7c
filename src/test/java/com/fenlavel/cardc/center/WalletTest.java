/*
 * Tests the wallet opened from the my-centre tab: the total and split balances, a top-up abandoned
 * before payment, the notice an uncertified company gets instead of the top-up screen, and the
 * bill list filtered by transaction type. openWallet logs in the seeded user and returns only once
 * the total balance shows, so each test starts with the balances loaded from the freshly reloaded
 * store.
 */
package com.fenlavel.cardc.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.ChongZhiActivity;
import com.fenlavel.cardc.ui.activity.ChongZhiRecordListActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class WalletTest {

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
    }

    /** The wallet as the my-centre tab opens it, with its balances shown. */
    private WalletActivity openWallet() {
        MainActivity main = Centre.open("zhangsan").get();
        Centre.slowClick(main.findViewById(R.id.my_chongzhi));
        WalletActivity wallet = Centre.next(main, WalletActivity.class);
        // The balances come with a reply, so the wallet is returned only once the total shows.
        // Callers then read the split balances without waiting.
        Jobs.waitUntil("the balances", () -> "7.5".contentEquals(
                ((TextView) wallet.findViewById(R.id.tv_totalJine)).getText()));
        return wallet;
    }

    @Test
    public void theWalletShowsTheBalancesAndAnUnpaidTopUpLeavesThem() {
        WalletActivity wallet = openWallet();
        // The total of 7.5 matches these two: 5.50 plus 2.00.
        assertEquals("5.50元", ((TextView) wallet.findViewById(R.id.common_jine)).getText().toString());
        assertEquals("2.00元", ((TextView) wallet.findViewById(R.id.fcp_jine)).getText().toString());

        Centre.slowClick(wallet.findViewById(R.id.rl_chongzhi));
        ChongZhiActivity topUp = Centre.next(wallet, ChongZhiActivity.class);
        assertEquals("5.50元", ((TextView) topUp.findViewById(R.id.tv_chongzhi_yue)).getText().toString());
        ((EditText) topUp.findViewById(R.id.edit_chongzhi_jine)).setText("100");
        topUp.findViewById(R.id.btn_chongzhi).performClick();
        Jobs.idle();
        assertNotNull(Centre.dialog("本次充值未完成"));
        assertEquals("5.50", Centre.row("users", "username", "zhangsan").get("jine"));

        Centre.slowClick(wallet.findViewById(R.id.rl_tips));
        Intent tips = Centre.started(wallet);
        assertEquals(Html5Activity.class.getName(), tips.getComponent().getClassName());
        assertEquals("充值说明", tips.getStringExtra("title"));
    }

    @Test
    public void anUncertifiedCompanyIsToldInsteadOfTheTopUp() {
        // The company's vip field is emptied in the store before login. The top-up row then shows
        // the uncertified notice and starts no screen.
        Centre.row("companies", "erpid", "1001").put("vipcompany", "");
        WalletActivity wallet = openWallet();
        Centre.slowClick(wallet.findViewById(R.id.rl_chongzhi));
        assertNotNull(Centre.dialog("您的公司未认证"));
        assertNull(Centre.started(wallet));
    }

    @Test
    public void theBillListsTheTransactionsOfTheTypePicked() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.txt_user).performClick();
        Jobs.idle();
        ChongZhiRecordListActivity bill = Centre.next(wallet, ChongZhiRecordListActivity.class);
        ListView rows = bill.findViewById(R.id.lv_chongzhi_record_detail);
        // All five transactions show first. Picking position 1 in the type popup must cut the list
        // to two top-ups and set that type as the drop button's text.
        Jobs.waitUntil("all five", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);

        bill.findViewById(R.id.dropBtn_record).performClick();
        ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        Jobs.waitUntil("the top-ups", () -> rows.getAdapter().getCount() == 2);
        assertEquals("充值", ((TextView) bill.findViewById(R.id.dropBtn_record)).getText().toString());
        // The row is built through the adapter, and the first of the two reads as a 300.00 top-up
        // of the special balance.
        TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.detail_content);
        assertEquals("专用金额充值300.00元", first.getText().toString());
    }
}

/*
 * Follows the marketing web page that Html5ActivityHaiBao shows, under native graphics so that
 * posters draw real pixels, with the stub server started and loaded before each test. page builds
 * the screen from an intent. savePoster plays the web page's part by hand: it calls the bridge's
 * info method with a caption, reports a poster page as finished, sizes the WebView, taps 保存 and
 * answers the share() script, then builds HaiBaoActivityMarket from the intent that follows. The
 * tests reach the poster from the home page and save it, share its caption, and follow the page's
 * recharge link.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.Constant;
import com.fenlavel.cardc.ui.activity.ChongZhiActivity;
import com.fenlavel.cardc.ui.activity.HaiBaoActivityMarket;
import com.fenlavel.cardc.ui.activity.Html5ActivityHaiBao;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketPageTest {

    /**
     * The address the home page's 营销吧 module must open, carrying the same username and erpid that
     * Marketing.logIn stores.
     */
    static final String PAGE = "https://c5.cars-erp.example/Admin/MWeb/YingXiao.aspx?MobileDevice=Android&username=zhangsan&erpid=1001";

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
    }

    /** The marketing page as the home page's 营销吧 opens it. */
    static Html5ActivityHaiBao page(Intent intent) {
        return Robolectric.buildActivity(Html5ActivityHaiBao.class, intent).setup().get();
    }

    /** The page shows a poster (SaleHaiBao_View) after handing its caption to the bridge; 保存 makes the poster. */
    static HaiBaoActivityMarket savePoster(Html5ActivityHaiBao page) throws Exception {
        WebView web = page.findViewById(R.id.wv_weizhang);
        Marketing.script(web, "info", "{\"nr\":\"好车推荐: 大众朗逸 8.80万\"}");
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand with a
        // SaleHaiBao_View address, after which the activity must turn txt_user into 保存.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://c5.cars-erp.example/Admin/MWeb/SaleHaiBao_View.aspx?id=3");
        TextView save = page.findViewById(R.id.txt_user);
        assertEquals("保存", save.getText().toString());
        // Gives the WebView a 1200-pixel page before the save, so that the poster has something to
        // draw from.
        Marketing.pageHeight(web, 1200);

        Marketing.click(save);
        assertEquals("javascript:share()", shadowOf(web).getLastEvaluatedJavascript());
        // The tap must evaluate share() in the page, and the app goes on only when that script's
        // callback answers, here with the string null.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        Intent next = shadowOf(page).getNextStartedActivity();
        // The started poster intent must carry the caption from the earlier info call as its nr
        // extra.
        assertEquals("好车推荐: 大众朗逸 8.80万", next.getStringExtra("nr"));
        return Robolectric.buildActivity(HaiBaoActivityMarket.class, next).setup().get();
    }

    @Test
    public void theHomePagesMarketingPageMakesAPosterThatIsSaved() throws Exception {
        MainActivity main = Marketing.main();
        View home = main.findViewById(R.id.fragment);
        Jobs.waitUntil("the home modules", () -> Jobs.shows(home, "营销吧"));
        Jobs.clickText(home, "营销吧");
        Intent next = shadowOf(main).getNextStartedActivity();
        // The module passes the page address as the url extra, and the built activity must load
        // exactly that address.
        assertEquals(PAGE, next.getStringExtra("url"));
        Html5ActivityHaiBao page = page(next);
        assertEquals(PAGE, shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getLastLoadedUrl());

        HaiBaoActivityMarket poster = savePoster(page);
        assertNotNull(((ImageView) poster.findViewById(R.id.img_haibao_share)).getDrawable());
        Marketing.click(poster.findViewById(R.id.share_save));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "fengche/fenlavel");
        // The save must leave exactly one file in fengche/fenlavel on external storage.
        assertEquals(1, saved.listFiles().length);
    }

    @Test
    public void sharingThePosterCopiesItsCaptionFirst() throws Exception {
        // This test builds the page directly instead of through Marketing.main, so it logs in
        // itself first.
        Marketing.logIn();
        HaiBaoActivityMarket poster = savePoster(page(new Intent().putExtra("title", "营销吧").putExtra("url", PAGE)));
        Marketing.click(poster.findViewById(R.id.share_wechart));
        assertTrue(Jobs.dialogText().contains("分享文案"));

        Jobs.clickInDialog("复制");
        ClipboardManager clipboard = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // The 复制 button in the share dialog must put the same caption from the info call on the
        // clipboard.
        assertEquals("好车推荐: 大众朗逸 8.80万", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thePagesRechargeLinkOpensTheDepositRecharge() {
        Marketing.logIn();
        Html5ActivityHaiBao page = page(new Intent().putExtra("title", "营销吧").putExtra("url", PAGE));
        assertTrue(Marketing.pageOpens(page.findViewById(R.id.wv_weizhang), "chongzhi://baozhengjin"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Constant.FCPCHONGZHI, next.getStringExtra("activity_chongzhi"));
        ChongZhiActivity recharge = Robolectric.buildActivity(ChongZhiActivity.class, next).setup().get();
        assertEquals("专用金额", ((TextView) recharge.findViewById(R.id.tv_chongzhi_type)).getText().toString());
    }
}

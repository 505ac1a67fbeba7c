/*
 * Tests what the home page does with a scanned code. scan() taps the scan button, builds
 * CaptureActivity from the started intent with the code as an extra, and passes the scanner's
 * result back to MainActivity as an activity result. A login code opens LoginActivityScan;
 * confirming it marks that code's scanlogins row as confirmed for the user, while an expired code
 * shows the server's reason and leaves the screen open. Any other URL opens Html5Activity with the
 * username appended, plain text offers to copy it, and an empty scan starts nothing.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.LoginActivityScan;
import com.fenlavel.cardc.utils.DesEncryptorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zxing.android.CaptureActivity;

@RunWith(AppTestRunner.class)
public class ScanTest {

    private MainActivity main;

    /** Taps 扫一扫; the scanner stand-in reads the code and hands it back to the home page. */
    private void scan(String code) {
        main.findViewById(R.id.mScan).performClick();
        Jobs.idle();
        Intent toScanner = Home.next(main);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(toScanner).putExtra("stub_code", code)).setup().get();
        // The reply goes back with the original intent, so it matches the request MainActivity
        // made.
        shadowOf(main).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Jobs.idle();
    }

    @Test
    public void aLoginCodeConfirmsThePcLoginAsTheUser() {
        main = Home.start();
        // The k parameter is the confirm endpoint passed through DesEncryptorUtil with that key; c
        // names the scanlogins row that the assertions read back.
        String key = DesEncryptorUtil.getDesData("https://c5.cars-erp.example/Admin/json/ScanLogin.ashx", "DES_KEY_PLACEHOLDER");
        scan("https://c5.cars-erp.example/Admin/login/scan.aspx?a=li&p=ERP管理后台&k=" + key + "&c=8F3A21C7");

        Intent next = Home.next(main);
        assertEquals(LoginActivityScan.class.getName(), next.getComponent().getClassName());
        LoginActivityScan confirm = Robolectric.buildActivity(LoginActivityScan.class, next).setup().get();
        assertEquals("ERP管理后台", ((TextView) confirm.findViewById(R.id.tv_platform_name)).getText().toString());
        confirm.findViewById(R.id.tv_login_scan).performClick();
        // The confirm screen finishing is the sign that the server accepted the confirmation.
        Jobs.waitUntil("the confirmation", confirm::isFinishing);
        assertEquals("zhangsan", Home.row("scanlogins", "code", "8F3A21C7").getString("username"));
        assertEquals("confirmed", Home.row("scanlogins", "code", "8F3A21C7").getString("state"));
    }

    @Test
    public void anExpiredLoginCodeIsRefusedWithTheReasonAndTheScreenStays() {
        main = Home.start();
        String key = DesEncryptorUtil.getDesData("https://c5.cars-erp.example/Admin/json/ScanLogin.ashx", "DES_KEY_PLACEHOLDER");
        // Same shape as a valid code, but the server refuses code 77D0E5B2 as expired.
        scan("https://c5.cars-erp.example/Admin/login/scan.aspx?a=li&p=ERP管理后台&k=" + key + "&c=77D0E5B2");

        LoginActivityScan confirm = Robolectric.buildActivity(LoginActivityScan.class, Home.next(main)).setup().get();
        confirm.findViewById(R.id.tv_login_scan).performClick();
        // Waits for either outcome, so a wrong success also ends the wait instead of timing out;
        // the assertions then tell which one happened.
        Jobs.waitUntil("the reply", () -> confirm.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码已失效,请刷新后重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void anotherUrlOpensThePageTextOffersACopyACancelNothing() {
        main = Home.start();
        scan("http://www.dealer-site.example/car/123");
        Intent page = Home.next(main);
        assertEquals(Html5Activity.class.getName(), page.getComponent().getClassName());
        // The scanned URL is opened with the logged-in username appended as a query parameter.
        assertEquals("http://www.dealer-site.example/car/123?username=zhangsan", page.getStringExtra("url"));

        scan("车架号LSVAB4188E2123456");
        // Text that is not a URL is shown in a dialog whose 复制 button puts it on the clipboard and
        // then confirms the copy.
        assertTrue(Jobs.dialogText().contains("已扫描到以下内容"));
        Jobs.clickInDialog("复制");
        assertEquals("车架号LSVAB4188E2123456", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Jobs.dialogText().contains("内容已复制到粘贴板"));

        scan(null);
        // scan() has already taken the scanner's intent, so anything left here would come from the
        // empty result.
        Intent left = shadowOf(main).peekNextStartedActivity();
        // Either nothing was started or only an intent without a component, so no screen of the
        // app was opened.
        assertTrue(left == null || left.getComponent() == null);
    }
}

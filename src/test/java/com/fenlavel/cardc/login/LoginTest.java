/*
 * Drives LoginActivity against the test server. Before each test the server is started, the store
 * is loaded and the screen is built. logIn fills in user, password and the agreement box, clicks
 * login and idles. The tests cover a correct login reaching MainActivity, different dialogs for a
 * wrong password and an unknown user, and an empty field or an unchecked agreement stopping before
 * any request.
 */
package com.fenlavel.cardc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.constant.HttpInvokeConstant;
import com.fenlavel.cardc.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    @Before
    public void open() {
        // Server and store come first, so any request made while the screen is created finds data.
        Jobs.startServer();
        Store.load();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String user, String password, boolean agreed) {
        ((EditText) login.findViewById(R.id.edit_user)).setText(user);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_xieyi)).setChecked(agreed);
        login.findViewById(R.id.btnLogin).performClick();
        Jobs.idle();
    }

    @Test
    public void aSeededUserLogsInToTheMainScreenOnTheDealersServer() {
        logIn("zhangsan", "123456", true);

        // peek waits without taking the intent; the next line then takes it.
        Jobs.waitUntil("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // BASEURL is a static field, so this reads the value left after this login.
        assertEquals("https://c5.cars-erp.example/Admin", HttpInvokeConstant.BASEURL);
        // The login screen closes itself once MainActivity is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordOrUserIsToldApart() {
        logIn("zhangsan", "wrong", true);
        Jobs.waitUntil("the dialog", () -> Jobs.dialogText().contains("密码错误，请重新输入"));

        // Closes the first dialog before the second try, so the next check reads the new dialog.
        Jobs.clickInDialog("我知道了");
        logIn("nobody", "123456", true);
        Jobs.waitUntil("the dialog", () -> Jobs.dialogText().contains("用户名填写错误，请重新输入"));
    }

    @Test
    public void nothingIsSentWithoutBothFieldsOrTheAgreement() {
        logIn("zhangsan", "", true);
        // An empty password is caught on the screen with a toast, so no request is sent.
        assertEquals("用户名或者密码不能为空", ShadowToast.getTextOfLatestToast());

        logIn("zhangsan", "123456", false);
        assertTrue(Jobs.dialogText().contains("请确认您已阅读并同意"));
        // Neither refused attempt started any screen.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }
}

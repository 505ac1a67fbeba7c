/*
 * Drives the account screens end to end under Robolectric against a local server whose store is
 * reloaded before each test: the password change from settings, registration with an SMS code and
 * a company picked from a list, and the forgotten-password reset. Each test builds screens, fills
 * fields with fill, taps with click and follows each newly started screen with Centre.next.
 * Results are checked on screen (toasts, dialogs, a later login through Centre.logsIn) and also in
 * the server's rows, read through Centre.row and Centre.all. That second check shows whether the
 * server really changed, not just the screen.
 */
package com.fenlavel.cardc.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.ChangePwdActivity;
import com.fenlavel.cardc.ui.activity.CheckCodeActivity;
import com.fenlavel.cardc.ui.activity.FixPasswordActivity;
import com.fenlavel.cardc.ui.activity.ForgetPwdAvtivity;
import com.fenlavel.cardc.ui.activity.GongSiListActivity;
import com.fenlavel.cardc.ui.activity.LoginActivity;
import com.fenlavel.cardc.ui.activity.RegisterActivity;
import com.fenlavel.cardc.ui.activity.SheZhiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class AccountTest {

    @Before
    public void start() {
        // The server is started first and its data loaded second, before any screen exists. Each
        // test therefore starts from the loaded rows, and passwords, users or SMS codes changed by
        // one test are not seen by the next.
        Jobs.startServer();
        Store.load();
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Jobs.idle after the click lets the work the click queued run before the caller reads toasts,
     * dialogs or started screens.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Jobs.idle();
    }

    private ChangePwdActivity openChangePwd() {
        // Logs in as the seeded user first. slowClick waits a second because the main screen drops
        // taps that come too soon after the last one.
        MainActivity main = Centre.open("zhangsan").get();
        Centre.slowClick(main.findViewById(R.id.my_setting));
        SheZhiActivity settings = Centre.next(main, SheZhiActivity.class);
        click(settings, R.id.rl_change_pwd);
        return Centre.next(settings, ChangePwdActivity.class);
    }

    /**
     * Fills the old, new and repeated new password in that order, then submits. Callers pass empty
     * strings to reach the empty-field checks.
     */
    private void changePwd(ChangePwdActivity screen, String old, String now, String again) {
        fill(screen, R.id.edit_user_pwd, old);
        fill(screen, R.id.edit_user_pwdtwo, now);
        fill(screen, R.id.edit_user_pwdthree, again);
        click(screen, R.id.btn_changepwd);
    }

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void theSettingsChangeThePasswordAndTheNewOneLogsIn() {
        ChangePwdActivity screen = openChangePwd();
        changePwd(screen, "123456", "abc999", "abc999");
        // The reply arrives on another thread, so the test waits for the success dialog. Only then
        // does a new login screen show that the server stored the new password.
        Jobs.waitUntil("the reply", () -> Centre.dialog("密码修改成功！") != null);

        assertTrue(Centre.logsIn(login(), "zhangsan", "abc999"));
    }

    @Test
    public void aMissingOrWrongOldPasswordChangesNothing() {
        ChangePwdActivity screen = openChangePwd();
        // An empty new password is refused by a toast that is read right after the click, with no
        // wait.
        changePwd(screen, "123456", "", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());

        // With a wrong old password, only the server's refusal dialog may show, not the generic
        // failure one. The stored password stays the seeded value.
        changePwd(screen, "654321", "abc999", "abc999");
        Jobs.waitUntil("the reply", () -> Centre.dialog("原密码输入错误") != null);
        assertNull(Centre.dialog("密码修改失败"));
        assertEquals("123456", Centre.row("users", "username", "zhangsan").get("password"));
    }

    @Test
    public void aNewAccountRegistersWithTheSmsCodeAndLogsIn() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity register = Centre.next(login, RegisterActivity.class);
        fill(register, R.id.edit_phone_number_r, "13912345678");
        // Asking for a code makes the server record one. smsTo waits for that row and returns the
        // last code sent, which is typed in as the user would copy it from the message.
        click(register, R.id.tv_get_code_r);
        String code = Centre.smsTo("13912345678");

        click(register, R.id.chaxungongsi);
        // The company list is started for a result. The test builds it from the started intent and
        // waits for its five companies. It then picks position 1 and passes the list's result back
        // to the register screen with receiveResult, because separately built activities get no
        // results otherwise.
        Intent pick = Centre.started(register);
        GongSiListActivity companies = Robolectric.buildActivity(GongSiListActivity.class, pick).setup().get();
        ListView list = companies.findViewById(R.id.lv_gongsi);
        Jobs.waitUntil("the companies", () -> list.getAdapter().getCount() == 5);
        list.performItemClick(null, 1, 1);
        shadowOf(register).receiveResult(pick, shadowOf(companies).getResultCode(),
                shadowOf(companies).getResultIntent());
        assertEquals("济南顺达车行", ((EditText) register.findViewById(R.id.edit_company_name)).getText().toString());

        fill(register, R.id.edit_relation_man, "赵老板");
        fill(register, R.id.edit_pwd, "reg888");
        fill(register, R.id.edit_confirm, "reg888");
        // The code field, the agreement box and both matching passwords are all set before
        // submitting. Success then leads to a login screen that must accept the new phone number
        // and password.
        fill(register, R.id.edit_confirm_code, code);
        ((CheckBox) register.findViewById(R.id.check_xieyi)).setChecked(true);
        click(register, R.id.btn_register);

        assertTrue(Centre.logsIn(Centre.next(register, LoginActivity.class), "13912345678", "reg888"));
    }

    @Test
    public void noCodeIsSentWithoutAPhoneAndAWrongCodeRegistersNobody() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity register = Centre.next(login, RegisterActivity.class);
        // With the phone field empty, asking for a code gives a toast and nothing is sent.
        click(register, R.id.tv_get_code_r);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        fill(register, R.id.edit_phone_number_r, "13912345678");
        fill(register, R.id.edit_company_name, "鑫源二手车行");
        fill(register, R.id.edit_relation_man, "赵老板");
        fill(register, R.id.edit_pwd, "reg888");
        fill(register, R.id.edit_confirm, "reg888");
        // A code the server never sent must give the wrong-code toast. No user row may appear, and
        // the SMS code rows stay empty because no code was requested.
        fill(register, R.id.edit_confirm_code, "000000");
        ((CheckBox) register.findViewById(R.id.check_xieyi)).setChecked(true);
        click(register, R.id.btn_register);
        Jobs.waitUntil("the reply", () -> "注册失败，手机验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Centre.row("users", "username", "13912345678"));
        assertTrue(Centre.all("smscodes").isEmpty());
    }

    @Test
    public void mismatchedPasswordsRegisterNobodyHoweverOftenRegisterIsTapped() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity register = Centre.next(login, RegisterActivity.class);
        fill(register, R.id.edit_phone_number_r, "13912345678");
        click(register, R.id.tv_get_code_r);
        Jobs.waitUntil("the SMS reply", () -> "验证码已发送,请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        String code = Centre.smsTo("13912345678");
        fill(register, R.id.edit_company_name, "鑫源二手车行");
        fill(register, R.id.edit_relation_man, "赵老板");
        fill(register, R.id.edit_pwd, "reg888");
        // The focus moves matter: the mismatch toast is checked right after focus leaves the
        // confirm field, before any submit.
        register.findViewById(R.id.edit_confirm).requestFocus();
        fill(register, R.id.edit_confirm, "reg889");
        register.findViewById(R.id.edit_confirm_code).requestFocus();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        fill(register, R.id.edit_confirm_code, code);
        ((CheckBox) register.findViewById(R.id.check_xieyi)).setChecked(true);

        // The first tap is refused with a check-your-data toast. The second tap is followed by a
        // wait until the button is enabled again, and still no user row may exist.
        click(register, R.id.btn_register);
        assertEquals("请检查数据填写是否正确", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_register);
        Jobs.waitUntil("the register button", () -> register.findViewById(R.id.btn_register).isEnabled());
        assertNull(Centre.row("users", "username", "13912345678"));
    }

    /** The forgotten-password screens as the login screen opens them, up to the code check for that account. */
    private CheckCodeActivity checkCodeFor(String user) {
        LoginActivity login = login();
        click(login, R.id.tv_forget_password);
        ForgetPwdAvtivity forget = Centre.next(login, ForgetPwdAvtivity.class);
        fill(forget, R.id.edit_username_f, user);
        // Only a known account moves on to the code screen, which Centre.next waits for.
        click(forget, R.id.btn_next_f);
        return Centre.next(forget, CheckCodeActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheSmsCode() {
        CheckCodeActivity check = checkCodeFor("lisi");
        // The phone must be the one registered for the account before a code is sent. The code
        // read from the server's rows is then typed in.
        fill(check, R.id.edit_phone_number_c, "13800000002");
        click(check, R.id.tv_get_code);
        fill(check, R.id.edit_confirm_code, Centre.smsTo("13800000002"));
        click(check, R.id.btn_next_c);
        FixPasswordActivity fix = Centre.next(check, FixPasswordActivity.class);
        fill(fix, R.id.edit_pwd, "new321");
        fill(fix, R.id.edit_pwd_confirm, "new321");
        click(fix, R.id.btn_success);

        // The reset ends on a login screen that must accept the new password. A fresh login screen
        // must then refuse the old one.
        assertTrue(Centre.logsIn(Centre.next(fix, LoginActivity.class), "lisi", "new321"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Centre.logsIn(login(), "lisi", "654321"));
    }

    @Test
    public void anUnknownAccountOrAnotherPhoneGoesNoFurther() {
        LoginActivity login = login();
        click(login, R.id.tv_forget_password);
        ForgetPwdAvtivity forget = Centre.next(login, ForgetPwdAvtivity.class);
        // An unknown account is refused by a toast on the first screen.
        fill(forget, R.id.edit_username_f, "nobody");
        click(forget, R.id.btn_next_f);
        Jobs.waitUntil("the reply", () -> "账号错误".equals(ShadowToast.getTextOfLatestToast()));

        CheckCodeActivity check = checkCodeFor("lisi");
        // A known account with a phone other than its registered one gets the mismatch toast, and
        // no code row is stored.
        fill(check, R.id.edit_phone_number_c, "13800000001");
        click(check, R.id.tv_get_code);
        Jobs.waitUntil("the reply", () -> "该手机号与注册手机号不符".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Centre.all("smscodes").isEmpty());
    }
}

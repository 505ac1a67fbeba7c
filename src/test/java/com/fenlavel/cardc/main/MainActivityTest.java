/*
 * Drives MainActivity under Robolectric through the states a login can leave it in, against the
 * stub server that each test starts and loads first. Every test builds the activity through
 * loggedIn, which logs in through Jobs, writes the loginstaus flag and passes select "1" in the
 * intent, all before setup runs the activity. The tests then follow the device-binding offer and
 * its failure, the dialog that allows only a log-out, and the tab bar with the home page's finance
 * module. They read the visible fragment through shown.
 */
package com.fenlavel.cardc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.List;

import androidx.fragment.app.Fragment;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.LoginActivity;
import com.fenlavel.cardc.ui.fragment.CaiWuManageFragment;
import com.fenlavel.cardc.ui.fragment.main.CarManageFragment;
import com.fenlavel.cardc.ui.fragment.main.CustomManagerNewFragment1;
import com.fenlavel.cardc.ui.fragment.main.HomePageFragment;
import com.fenlavel.cardc.ui.fragment.main.MyCenterFragment;
import com.fenlavel.cardc.ui.fragment.main.NotifyFragment1;
import com.fenlavel.cardc.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /**
     * Starts the server and loads the store before each test, ahead of any login the test makes.
     */
    @Before
    public void startServer() {
        Jobs.startServer();
        Store.load();
    }

    /** MainActivity as LoginActivity leaves it after a login. */
    private MainActivity loggedIn(String user, String password) {
        // The login and the loginstaus flag are stored before the activity is built, because
        // setup() runs its create, start and resume at once, so anything read at start must
        // already be in place.
        Jobs.logIn(user, password);
        SpUtil.getInstance().write("loginstaus", true);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("select", "1")).setup().get();
    }

    /**
     * Returns the class of the first visible fragment in the support fragment manager's list, or
     * null when none is visible; the tests compare it with the fragment a tab or module should
     * show.
     */
    private static Class<?> shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void aLimitedUnboundUserBindsThisDevice() {
        loggedIn("lisi", "654321");
        Jobs.waitUntil("the binding offer", () -> Jobs.dialogText().contains("是否绑定"));

        Jobs.clickInDialog("立即绑定");
        Jobs.waitUntil("the confirmation", () -> Jobs.dialogText().contains("设备绑定成功."));
        // The dialog text alone is not enough: the server's users row for the account must now
        // hold exactly one entry in its udids list.
        assertEquals(1, ((List<?>) Jobs.row("users", "username", "lisi").get("udids")).size());
    }

    @Test
    public void aBindingTheServerFailsEndsTheLoadingAndSaysSo() {
        loggedIn("lisi", "654321");
        Jobs.waitUntil("the binding offer", () -> Jobs.dialogText().contains("是否绑定"));

        // The stored baseurl changes only after the offer has appeared, so the offer loads
        // normally and only the bind request sent by the tap goes to the other address, which the
        // test expects to fail.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        Jobs.clickInDialog("立即绑定");
        Jobs.waitUntil("the failure", () -> "网络错误,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the dialog text must no longer contain 加载中, so a failed request still
        // ends the loading state.
        assertFalse(Jobs.dialogText().contains("加载中"));
    }

    @Test
    public void aUserTheServerHasLoggedOutCanOnlyLogOut() {
        MainActivity main = loggedIn("wangwu", "123456");
        Jobs.waitUntil("the log-out dialog", () -> Jobs.dialogText().contains("退出登录"));

        Jobs.clickInDialog("退出登录");
        // The log-out tap must both start LoginActivity and leave MainActivity finishing.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentAndTheHomePageOpensFinance() {
        MainActivity main = loggedIn("zhangsan", "123456");
        assertEquals(HomePageFragment.class, shown(main));
        // tabs and fragments are parallel arrays, and a click on tabs[i] must show fragments[i].
        // rb1 comes last, so the loop ends back on the home page, which the finance step below
        // needs.
        int[] tabs = {R.id.rb2, R.id.rbCRM, R.id.rb3, R.id.rb4, R.id.rb1};
        Class<?>[] fragments = {CarManageFragment.class, CustomManagerNewFragment1.class,
                NotifyFragment1.class, MyCenterFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The fragment change that a click commits is not applied at once, so the looper is
            // run before each check.
            Jobs.idle();
            assertEquals(fragments[i], shown(main));
        }

        View home = main.findViewById(R.id.fragment);
        Jobs.waitUntil("the home modules", () -> Jobs.shows(home, "财务管理"));
        Jobs.clickText(home, "财务管理");
        // The 财务管理 module must swap the visible fragment in the same activity for
        // CaiWuManageFragment.
        assertEquals(CaiWuManageFragment.class, shown(main));
    }
}

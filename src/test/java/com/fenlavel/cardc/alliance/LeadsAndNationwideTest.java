/*
 * Checks, after a fresh login, that the leads screen opened with no extras fills its list and
 * shows the expected first row. It then checks that the nationwide screen fills its own list and,
 * once its tv_xunche tab is tapped, that the XunCheFragment's list fills too. Each list is polled
 * until exactly ten data rows show.
 */
package com.fenlavel.cardc.alliance;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.QuanGuoLianMengActivity;
import com.fenlavel.cardc.ui.activity.XunCheXianSuoActivity;
import com.fenlavel.cardc.ui.fragment.XunCheFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 寻车线索 (opened by the stock tab's 寻车 module, without extras) and 全国联盟 (which nothing opens). */
@RunWith(AppTestRunner.class)
public class LeadsAndNationwideTest {

    @Before
    public void logIn() {
        // Each test starts the server and reloads the store, so both screens read the same seeded
        // rows.
        Screens.logIn();
    }

    @Test
    public void theLeadScreenAndTheNationwideAllianceListFromTheAllianceEndpoints() {
        XunCheXianSuoActivity leads = Robolectric.buildActivity(XunCheXianSuoActivity.class).setup().get();
        Jobs.idle();
        ListView list = leads.findViewById(R.id.xuncheyuan_list);
        // waitForRows compares counts exactly, leaving out the header and footer, so a page of
        // nine or eleven rows keeps it waiting until it gives up.
        Screens.waitForRows(list, 10);
        // A row's text is its visible, non-empty TextViews joined with spaces in layout order, so
        // startsWith checks the leading fields; on failure the message carries the row itself.
        assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).startsWith("寻二手车 大众朗逸 期望价:8万 颜色:白色/黑色 济南市"));

        QuanGuoLianMengActivity nationwide = Robolectric.buildActivity(QuanGuoLianMengActivity.class).setup().get();
        Jobs.idle();
        Screens.waitForRows(nationwide.findViewById(R.id.pifacheyuan_list), 10);
        nationwide.findViewById(R.id.tv_xunche).performClick();
        Jobs.idle();
        // The tap only swaps in the tab, so the fragment's view is found by type among the
        // activity's fragments once the jobs are idle.
        Screens.waitForRows(Screens.tab(nationwide, XunCheFragment.class).findViewById(R.id.xuncheyuan_list), 10);
    }
}

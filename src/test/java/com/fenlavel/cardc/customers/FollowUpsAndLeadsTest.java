/*
 * Tests two lists opened from the home page: the logged-in user's due follow-ups, whose rows open
 * a customer's detail, and the sale and buy leads waiting to be assigned, whose pages must not
 * repeat a lead.
 */
package com.fenlavel.cardc.customers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.HomeGenJinActivity;
import com.fenlavel.cardc.ui.activity.TaskActivity;
import com.fenlavel.cardc.ui.adapter.NewTaskAdapter;
import com.fenlavel.cardc.ui.pulltorefresh.PullToRefreshBase;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class FollowUpsAndLeadsTest {

    @Test
    public void theDueFollowUpsListTheUsersCustomersDueAndARowOpensIt() {
        // Crm.start also brings up MainActivity and waits for the stored config before this screen
        // is built with no extras.
        Crm.start();
        // as the home page's 待跟进 opens it: no extras
        HomeGenJinActivity due = Robolectric.buildActivity(HomeGenJinActivity.class).setup().get();
        ListView list = due.findViewById(R.id.listview_genjin);
        Jobs.waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // getView with no recycled view builds each row fresh, so the names can be read
            // without laying the list out.
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.tv_cusname)).getText()).append(' ');
        }
        assertEquals("王先生 张先生 刘先生 ", rows.toString());
        list.performItemClick(null, 0, 0);
        // The first row, 王先生, opens customer 203.
        assertEquals("203", shadowOf(due).getNextStartedActivity().getStringExtra("unionId"));
    }

    @Test
    public void theLeadsToAssignListByTabAndPageWithoutRepeats() throws Exception {
        Crm.logIn();
        // as the home page's 待分配 opens it
        TaskActivity leads = Robolectric.buildActivity(TaskActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TaskActivity.class).putExtra("type", "sale").putExtra("way", "fenpei").putExtra("zhuangtai", "weifenpei"))
                .setup().get();
        PullToRefreshBase<?> pull = leads.findViewById(R.id.myPullToRefreshListView);
        NewTaskAdapter rows = (NewTaskAdapter) ((ListView) pull.getRefreshableView()).getAdapter();
        // The sale tab is shown first, with 2 leads, which matches the count in tv_tasknum.
        Jobs.waitUntil("the sale leads", () -> rows.getCount() == 2);
        assertEquals("共有2条待分配商机", Crm.text(leads, R.id.tv_tasknum));

        leads.findViewById(R.id.yy_rb2).performClick();
        // The second tab's first page holds 10 buy leads.
        Jobs.waitUntil("the buy leads", () -> rows.getCount() == 10);
        // pulled up at the list's end, it adds the next page
        java.lang.reflect.Method end = PullToRefreshBase.class.getDeclaredMethod("onReachEnd");
        end.setAccessible(true);
        end.invoke(pull);
        // The wait is for at least 11 rows, then exactly 11 rows with 11 distinct ids are
        // asserted: a page that repeated earlier leads would give more rows than ids.
        Jobs.waitUntil("the second page", () -> rows.getCount() >= 11);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            ids.add(((JSONObject) rows.getItemss(i)).getString("id"));
        }
        assertEquals(11, rows.getCount());
        assertEquals(11, ids.size());
    }
}

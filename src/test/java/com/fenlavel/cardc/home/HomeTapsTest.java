/*
 * Checks that each home page entry starts its screen, with the expected extras, or switches
 * MainActivity to its tab. The test works through one MainActivity from Home.start: it clicks a
 * module title via Home.click or an entry view by id, and opened takes the next started intent
 * from Home.next and asserts its class. Because Home.next consumes each intent, every check sees
 * only the screen its own click started. The last part covers the modules that do not start an
 * activity but check a bottom tab or show a fragment instead.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CheckRecordActivity;
import com.fenlavel.cardc.ui.activity.GuJiaActivity;
import com.fenlavel.cardc.ui.activity.HomeGenJinActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.Html5ActivityHaiBao;
import com.fenlavel.cardc.ui.activity.TaskActivity;
import com.fenlavel.cardc.ui.activity.ZhanBaoActivity1;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;
import com.fenlavel.cardc.ui.fragment.CaiWuManageFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class HomeTapsTest {

    /**
     * Set at the start of the test; opened reads it, so it must be assigned before the first
     * check.
     */
    private MainActivity main;

    private Intent opened(Class<?> screen) {
        Intent intent = Home.next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachHomeEntryOpensItsScreenOrTab() {
        main = Home.start();
        Home.click(main, "整备管理");
        opened(ZhengBeiManageListActivity.class);
        Home.click(main, "保养查询");
        opened(CheckRecordActivity.class);
        Home.click(main, "车辆估价");
        assertEquals("https://c5.cars-erp.example/Admin/MWeb/GuJia.aspx", opened(GuJiaActivity.class).getStringExtra("webviewUrl"));
        Home.click(main, "营销吧");
        // The marketing page's URL ends with the logged-in user's name and the stored eprid, 1001.
        assertTrue(opened(Html5ActivityHaiBao.class).getStringExtra("url").endsWith("username=zhangsan&erpid=1001"));
        Home.click(main, "行业资讯");
        assertEquals("https://c5.cars-erp.example/Admin/mweb/zixun.aspx", opened(Html5Activity.class).getStringExtra("url"));
        Banner banner = main.findViewById(R.id.banner);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem())
                .itemView.performClick();
        assertEquals("春季车展", opened(Html5Activity.class).getStringExtra("title"));
        main.findViewById(R.id.mBtnFeedBack).performClick();
        assertEquals("https://c5.cars-erp.example/Admin/mweb/feedback.aspx", opened(Html5Activity.class).getStringExtra("url"));
        main.findViewById(R.id.ll_dfpsj).performClick();
        // The two counters open the same task screen, told apart by the zhuangtai extra.
        assertEquals("weifenpei", opened(TaskActivity.class).getStringExtra("zhuangtai"));
        main.findViewById(R.id.ll_dclxsj).performClick();
        assertEquals("weigenjin", opened(TaskActivity.class).getStringExtra("zhuangtai"));
        main.findViewById(R.id.ll_dgjxx).performClick();
        opened(HomeGenJinActivity.class);
        main.findViewById(R.id.zhanbao).performClick();
        opened(ZhanBaoActivity1.class);

        Home.click(main, "车辆管理");
        // This module switches to the rb2 tab instead of starting a screen.
        assertTrue(((RadioButton) main.findViewById(R.id.rb2)).isChecked());
        // Returns to the home tab, whose module titles the next Home.click must find.
        main.findViewById(R.id.rb1).performClick();
        Jobs.idle();
        Home.click(main, "客户管理");
        assertTrue(((RadioButton) main.findViewById(R.id.rbCRM)).isChecked());
        main.findViewById(R.id.rb1).performClick();
        Jobs.idle();
        Home.click(main, "财务管理");
        // The finance module shows its fragment in MainActivity rather than starting a screen, so
        // a visible CaiWuManageFragment is checked.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CaiWuManageFragment && f.isVisible()));
    }
}

/*
 * Tests cover the in-stock car list: paging, opening a row, keyword search, brand and series
 * choice, sort order, the status panel's live count, a time range, the more-filters screen and
 * sharing the list. The 在库车辆 list is opened before each test; one test reopens the field on the 退车
 * list. The counts in the confirm buttons follow the test data: 22 cars in stock, 25 across the
 * statuses counted, 4 white.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarManageListActivity;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.MoreSearchActivity;
import com.fenlavel.cardc.ui.activity.SetTimeActivity;
import com.fenlavel.cardc.ui.activity.ShouGouRenActivity;
import com.fenlavel.cardc.views.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(AppTestRunner.class)
public class StockListTest {

    private CarManageListActivity list;

    @Before
    public void open() {
        list = CarsFlow.list(CarsFlow.main(), "在库车辆", CarManageListActivity.class);
    }

    @Test
    public void theListPagesAndARowOpensItsCar() {
        // The total counts all 22 cars while the first page holds 20.
        assertEquals("共22辆", ((TextView) list.findViewById(R.id.txt_totalcars)).getText().toString());
        assertEquals(20, CarsFlow.rows(list).size());
        CarsFlow.loadMore(list);
        // Loading more appends the second page of 2, bringing the rows to 22.
        Jobs.waitUntil("page 2", () -> CarsFlow.rows(list).size() == 22);

        ((ListView) list.findViewById(R.id.myPullToRefreshListView)).performItemClick(null, 2, 2);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(CarsFlow.rows(list).get(1).getString("id"), detail.getStringExtra("id"));
        // Opened from the stock list, the detail gets state zaiku.
        assertEquals("zaiku", detail.getStringExtra("state"));
    }

    @Test
    public void theKeywordTheBrandAndTheSortNarrowAndOrderTheList() {
        EditText search = list.findViewById(R.id.edit_search);
        search.setText("KC0007");
        // The search runs on the keyboard's search action, not as the text changes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitUntil("the search", () -> CarsFlow.rows(list).size() == 1);
        assertEquals("7", CarsFlow.rows(list).get(0).getString("id"));

        // The keyword is cleared first so that the brand choice alone narrows the list.
        search.setText("");
        CarsFlow.click(list.findViewById(R.id.tv_clpp));
        ClxhChooseActivity brands = CarsFlow.next(list, ClxhChooseActivity.class);
        RecyclerView brandList = brands.findViewById(R.id.recyclerView);
        // The list is scrolled so that the 宝马 row is laid out and can be found.
        brandList.scrollBy(0, 200);
        CarsFlow.find(brandList, R.id.recy_tvname, "宝马").performClick();
        RecyclerView series = brands.findViewById(R.id.recyclerView_cx);
        Jobs.waitUntil("the series", () -> CarsFlow.find(series, "宝马X3") != null);
        CarsFlow.find(series, "宝马X3").performClick();
        // Returning from the chooser hands the series back to the list, which reloads to the 2
        // cars of 宝马X3.
        CarsFlow.back(list, brands);
        Jobs.waitUntil("the series' cars", () -> CarsFlow.rows(list).size() == 2);
        // The filter label shows only the brand, not the series.
        assertEquals("宝马", ((TextView) list.findViewById(R.id.tv_clpp)).getText().toString());

        CarsFlow.click(list.findViewById(R.id.dropBtn_paixu));
        // Sort option 3 is 标价最低. After it the cheapest car, id 8, comes first, priced below the
        // second row.
        CarsFlow.pick(3);
        assertEquals("标价最低", ((TextView) list.findViewById(R.id.dropBtn_paixu)).getText().toString());
        Jobs.waitUntil("the cheaper first", () -> "8".equals(CarsFlow.rows(list).get(0).getString("id")));
        List<JSONObject> rows = CarsFlow.rows(list);
        assertTrue(rows.get(0).getDouble("jianyishoujia") < rows.get(1).getDouble("jianyishoujia"));
    }

    @Test
    public void theStatusPanelCountsItsChoicesAndTheTimeRangeNarrowsTheList() {
        Button confirm = list.findViewById(R.id.button_queding);
        CarsFlow.click(list.findViewById(R.id.tv_cljg));
        CarsFlow.click(list.findViewById(R.id.check_zaishou));
        // Ticking 在售 shows its 2 cars in the confirm button before anything is applied.
        Jobs.waitUntil("在售", () -> "确定(2)".contentEquals(confirm.getText()));
        CarsFlow.click(list.findViewById(R.id.check_buxian));
        // 不限 brings back all 22. Adding 未定价 makes 25, reset returns to 22, and 未定价 can be ticked
        // again afterwards.
        Jobs.waitUntil("不限", () -> "确定(22)".contentEquals(confirm.getText()));
        CarsFlow.click(list.findViewById(R.id.check_weidingjia));
        Jobs.waitUntil("未定价 too", () -> "确定(25)".contentEquals(confirm.getText()));
        CarsFlow.click(list.findViewById(R.id.tv_chongzhi));
        Jobs.waitUntil("重置", () -> "确定(22)".contentEquals(confirm.getText()));
        CarsFlow.click(list.findViewById(R.id.check_weidingjia));
        Jobs.waitUntil("未定价 again", () -> "确定(25)".contentEquals(confirm.getText()));

        CarsFlow.click(list.findViewById(R.id.tv_shezhitime));
        SetTimeActivity time = CarsFlow.next(list, SetTimeActivity.class);
        CarsFlow.click(time.findViewById(R.id.btn_ok));
        // Confirming without both times is refused with a toast.
        assertEquals("请设置起始时间/终止时间", ShadowToast.getTextOfLatestToast());
        CarsFlow.date(time.findViewById(R.id.tv_start_time), 2024, 1, 1);
        // Months count from zero here: 2024,1,1 is 1 February and 2024,2,31 is 31 March, matching
        // the label 2024-02-01至2024-03-31.
        CarsFlow.date(time.findViewById(R.id.tv_end_time), 2024, 2, 31);
        CarsFlow.click(time.findViewById(R.id.btn_ok));
        CarsFlow.back(list, time);
        // The range is counted in the confirm button (4) before the list is narrowed by the
        // confirm tap.
        Jobs.waitUntil("the time range", () -> "确定(4)".contentEquals(confirm.getText()));
        CarsFlow.click(confirm);
        Jobs.waitUntil("the list", () -> CarsFlow.rows(list).size() == 4);
        assertEquals("2024-02-01至2024-03-31", ((TextView) list.findViewById(R.id.tv_shezhitime)).getText().toString());
    }

    @Test
    public void aReturnBoxInTheStatusPanelKeepsOnlyTheCarsOfThatStatus() {
        // This test swaps the field for the 退车 list, which holds 2 cars.
        list = CarsFlow.list(CarsFlow.main(), "退车", CarManageListActivity.class);
        assertEquals("共2辆", ((TextView) list.findViewById(R.id.txt_totalcars)).getText().toString());
        Button confirm = list.findViewById(R.id.button_queding);
        CarsFlow.click(list.findViewById(R.id.tv_cljg));
        CarsFlow.click(list.findViewById(R.id.check_tuiku));
        // Ticking 退库 counts 1 of the 2, and after confirming only that car, with cyzt 退库, is left.
        Jobs.waitUntil("退库", () -> "确定(1)".contentEquals(confirm.getText()));
        CarsFlow.click(confirm);
        Jobs.waitUntil("the list", () -> CarsFlow.rows(list).size() == 1);
        assertEquals("退库", CarsFlow.rows(list).get(0).getString("cyzt"));
    }

    @Test
    public void moreFiltersCountAsTheyAreChosenAndApplyToTheList() {
        CarsFlow.click(list.findViewById(R.id.tv_more_serch));
        MoreSearchActivity more = CarsFlow.next(list, MoreSearchActivity.class);
        Button count = more.findViewById(R.id.button_qd);
        // The more-filters screen starts with the count of all 25 cars, and white narrows it to 4.
        Jobs.waitUntil("the count", () -> "确定(25)".contentEquals(count.getText()));
        CarsFlow.click(more.findViewById(R.id.color_white));
        Jobs.waitUntil("白色", () -> "确定(4)".contentEquals(count.getText()));

        CarsFlow.click(more.findViewById(R.id.rl_shangpai));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.year_left)).setCurrentItem(2);
        CarsFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_ok));
        Jobs.waitUntil("2018-2020", () -> "确定(3)".contentEquals(count.getText()));

        CarsFlow.click(more.findViewById(R.id.rl_pinggushi));
        ShouGouRenActivity staff = CarsFlow.next(more, ShouGouRenActivity.class);
        ListView people = staff.findViewById(R.id.lv);
        Jobs.waitUntil("the staff", () -> people.getAdapter() != null && people.getAdapter().getCount() > 1);
        // Staff position 1 is 李四, whose code lisi is returned as pgs when the filters are
        // confirmed.
        people.performItemClick(people.getAdapter().getView(1, null, people), 1, 1);
        CarsFlow.back(more, staff);
        assertEquals("李四", ((TextView) more.findViewById(R.id.txt_pingguname)).getText().toString());

        CarsFlow.click(more.findViewById(R.id.button_qd));
        assertEquals("lisi", shadowOf(more).getResultIntent().getStringExtra("pgs"));
        CarsFlow.back(list, more);
        // Back on the list, the chosen filters bring the total to 3.
        Jobs.waitUntil("the filtered list", () -> "共3辆".contentEquals(((TextView) list.findViewById(R.id.txt_totalcars)).getText()));
    }

    @Test
    public void sharingTheListToWeChatIsLogged() {
        CarsFlow.click(list.findViewById(R.id.btn_share));
        // Sharing the list writes one share log with source 列表 and target weixin.
        Jobs.waitUntil("the share log", () -> CarsFlow.stored("sharelogs").size() == 1);
        assertEquals("列表", CarsFlow.stored("sharelogs").getJSONObject(0).getString("laiyuan"));
        assertEquals("weixin", CarsFlow.stored("sharelogs").getJSONObject(0).getString("shareto"));
    }
}

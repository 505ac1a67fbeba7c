/*
 * Checks the reconditioning list reached from the home page. It covers the first page of 10 cars
 * and the second page loaded by scrolling to the end, the owner, brand and search filters, and
 * that a user without the edit right sees no edit controls. Each filter narrows what the one
 * before it left, so the expected counts fall from 10 to 7, then 2, then 1.
 */
package com.fenlavel.cardc.zhengbei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.ZhengBeiManageInfosDto;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiDetailActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class ZhengBeiListTest {

    @Before
    public void logIn() {
        Jobs.startServer();
        Store.load();
        ZhengBei.logIn("zhangsan", "123456");
    }

    @Test
    public void theHomePageOpensThePagedListAndARowOpensItsDetail() {
        ZhengBeiManageListActivity list = ZhengBei.openList().get();
        assertEquals(10, ZhengBei.count(list));
        // Car 0 has 2 items totalling 1100元, which the row's fourth line sums up.
        assertEquals("共2个整备项,合计1100元", ZhengBei.text(ZhengBei.row(list, 0), R.id.tv_zhengbei_line4));

        ZhengBei.scrollToEnd(list);
        // Reaching the end loads the second page, two more cars for 12 in all.
        Jobs.waitUntil("the second page", () -> ZhengBei.count(list) == 12);

        ZhengBei.row(list, 0).findViewById(R.id.ll_detail).performClick();
        Intent detail = ZhengBei.next(list, ZhengBeiDetailActivity.class);
        // The row's car travels as the parcelable extra ZhengBeiInfo; its id is 2001.
        assertEquals("2001", ((ZhengBeiManageInfosDto.TableInfoBean) detail.getParcelableExtra("ZhengBeiInfo")).getId());
    }

    @Test
    public void theOwnerBrandAndSearchFiltersSelectTheirCars() {
        ZhengBeiManageListActivity list = ZhengBei.openList().get();

        list.findViewById(R.id.dropBtn2).performClick();
        // The owner filter shows a popup window whose content is a ListView.
        ListView owners = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        owners.performItemClick(null, 1, 0); // 录入人, 张三, 李四, ...
        Jobs.waitUntil("张三's cars", () -> ZhengBei.count(list) == 7 && "zhangsan".equals(ZhengBei.car(list, 6).getUsername()));

        list.findViewById(R.id.dropBtn1).performClick();
        Jobs.idle();
        // peek leaves the intent queued, so open can still take it; the peeked intent is kept to
        // deliver the chooser's result back.
        Intent choose = shadowOf(list).peekNextStartedActivity();
        ClxhChooseActivity chooser = ZhengBei.open(list, ClxhChooseActivity.class);
        GridView hot = chooser.findViewById(R.id.gv_carremen);
        hot.performItemClick(hot.getChildAt(0), 0, 0); // 大众
        // The chooser's result code and intent are handed to the list by hand, through the list's
        // shadow.
        shadowOf(list).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The filters combine: 张三's cars narrowed to 大众 leave 2.
        Jobs.waitUntil("张三's 大众", () -> ZhengBei.count(list) == 2 && "大众".equals(ZhengBei.car(list, 1).getClpp()));

        EditText search = list.findViewById(R.id.edit_search);
        search.setText("帕萨特");
        // Submits the search through the keyboard's search action, as pressing its key does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitUntil("the 帕萨特", () -> ZhengBei.count(list) == 1 && "2006".equals(ZhengBei.car(list, 0).getId()));
    }

    @Test
    public void withoutTheEditRightNeitherARowNorTheDetailOffersEdit() {
        // lisi's login replaces the one made in the @Before method.
        ZhengBei.logIn("lisi", "654321");
        ZhengBeiManageListActivity list = ZhengBei.openList().get();
        View row = ZhengBei.row(list, 0);
        // For this user the row hides btn_edit_zhengbei_info, and the detail screen hides tv_edit.
        assertEquals(View.GONE, row.findViewById(R.id.btn_edit_zhengbei_info).getVisibility());

        row.findViewById(R.id.ll_detail).performClick();
        ZhengBeiDetailActivity detail = ZhengBei.open(list, ZhengBeiDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_edit).getVisibility());
    }
}

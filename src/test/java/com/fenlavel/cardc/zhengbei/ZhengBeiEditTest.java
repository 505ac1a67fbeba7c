/*
 * Drives the reconditioning edit screen, reached from a list row or from the detail screen, and
 * checks what the store holds afterwards. rows waits until the screen's item container has exactly
 * the expected number of children. click performs a click and then idles. stored reads a car's
 * record back as text through ZhengBeiApi.zhengBeiView, so tests can search it. The tests cover
 * four cases: editing and adding items then returning to the list, saving again after cancelling
 * the success dialog, deleting a row, and the date-range check that blocks a save.
 */
package com.fenlavel.cardc.zhengbei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.DynamicAddViewZhengBeiActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiDetailActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiManageListActivity;
import com.fenlavel.cardc.ui.dialog.DoubleDatePickerDialog;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.ZhengBeiApi;

@RunWith(AppTestRunner.class)
public class ZhengBeiEditTest {

    @Before
    public void logIn() {
        Jobs.startServer();
        Store.load();
        ZhengBei.logIn("zhangsan", "123456");
    }

    /** The car's items on the edit screen, once loaded. */
    private static LinearLayout rows(DynamicAddViewZhengBeiActivity edit, int count) {
        LinearLayout rows = edit.findViewById(R.id.ll_addView);
        // The count must match exactly, so a caller that expects 2 rows waits until both loaded
        // items are present.
        Jobs.waitUntil("the car's items", () -> rows.getChildCount() == count);
        return rows;
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        Jobs.idle();
    }

    /** What the stand-in now holds for the car (ZhengBeiView's reply). */
    private static String stored(String carid) {
        // Calls the API directly with the username and carid a screen would send, so the check
        // reads the store and not what the screen shows.
        return ZhengBeiApi.zhengBeiView(Map.of("username", "zhangsan", "carid", carid));
    }

    @Test
    public void editedAndAddedItemsAreSavedAndTheListShowsThem() {
        // The controller is kept so the list can later be paused and resumed, as happens on
        // returning to it from the edit screen.
        ActivityController<ZhengBeiManageListActivity> back = ZhengBei.openList();
        ZhengBeiManageListActivity list = back.get();
        click(ZhengBei.row(list, 0), R.id.btn_edit_zhengbei_info);
        DynamicAddViewZhengBeiActivity edit = ZhengBei.open(list, DynamicAddViewZhengBeiActivity.class);
        LinearLayout rows = rows(edit, 2);

        ((EditText) rows.getChildAt(0).findViewById(R.id.et_project_feiyong)).setText("900");
        click(edit.getWindow().getDecorView(), R.id.btn_addItem);
        // btn_addItem appends a third row, at index 2.
        View added = rows.getChildAt(2);
        click(added, R.id.arrow_pick_project);
        ZhengBei.pick("玻璃修复");
        ((EditText) added.findViewById(R.id.et_project_feiyong)).setText("500");
        click(edit.getWindow().getDecorView(), R.id.rl_zhengbei_status);
        // Sets the car's status through the status list dialog.
        ZhengBei.pick("已整备");
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        Jobs.waitUntil("the saved dialog", () -> Jobs.dialogText().contains("整备信息保存成功!"));
        Jobs.clickInDialog("好的");
        assertTrue(edit.isFinishing());

        // Pauses and resumes the list, as on returning from the edit screen; the test then waits
        // for car 0's zhengbeisum to read 3.
        back.pause().resume();
        Jobs.waitUntil("the list's change", () -> "3".equals(ZhengBei.car(list, 0).getZhengbeisum()));
        View row = ZhengBei.row(list, 0);
        assertEquals("已整备", ZhengBei.text(row, R.id.tv_zhengbei_Status));
        // Three items now: the first at 900 and the added one at 500 make 1400, and the untouched
        // item's 300 brings the total to 1700.
        assertEquals("共3个整备项,合计1700元", ZhengBei.text(row, R.id.tv_zhengbei_line4));
    }

    @Test
    public void savingAgainAfterCancellingTheSavedDialogDoesNotAddTheNewItemTwice() {
        ZhengBeiManageListActivity list = ZhengBei.openList().get();
        click(ZhengBei.row(list, 0), R.id.btn_edit_zhengbei_info);
        DynamicAddViewZhengBeiActivity edit = ZhengBei.open(list, DynamicAddViewZhengBeiActivity.class);
        LinearLayout rows = rows(edit, 2);

        click(edit.getWindow().getDecorView(), R.id.btn_addItem);
        click(rows.getChildAt(2), R.id.arrow_pick_project);
        ZhengBei.pick("玻璃修复");
        // Saves twice, cancelling the success dialog each time, so the edit screen stays open with
        // its 3 rows; the second save must not store the added item again.
        for (int save = 0; save < 2; save++) {
            click(edit.getWindow().getDecorView(), R.id.btn_save);
            Jobs.waitUntil("the saved dialog", () -> Jobs.dialogText().contains("整备信息保存成功!"));
            Jobs.clickInDialog("取消");
            rows(edit, 3);
        }
        // Counts the store rows of car 2001 with item 玻璃修复; exactly one must exist after both
        // saves.
        long glass = Jobs.rows("zhengbeixiang").stream().map(o -> (Map<?, ?>) o)
                .filter(r -> "2001".equals(r.get("carid")) && "玻璃修复".equals(r.get("xiangmu"))).count();
        assertEquals(1, glass);
    }

    @Test
    public void aRowDeletedFromTheDetailsEditLeavesTheStore() {
        ZhengBeiManageListActivity list = ZhengBei.openList().get();
        click(ZhengBei.row(list, 0), R.id.ll_detail);
        ZhengBeiDetailActivity detail = ZhengBei.open(list, ZhengBeiDetailActivity.class);
        click(detail.getWindow().getDecorView(), R.id.tv_edit);
        DynamicAddViewZhengBeiActivity edit = ZhengBei.open(detail, DynamicAddViewZhengBeiActivity.class);
        LinearLayout rows = rows(edit, 2);

        // Deleting asks for confirmation; after 确认 the row leaves both the screen and the store.
        click(rows.getChildAt(0), R.id.btn_delItem);
        Jobs.clickInDialog("确认");
        Jobs.waitUntil("the row gone", () -> rows.getChildCount() == 1);
        // The remaining row is the former second item.
        assertEquals("内饰清洗", ZhengBei.text(rows.getChildAt(0), R.id.et_zhengbei_project_name));
        assertFalse(stored("2001").contains("钣金喷漆"));
        assertTrue(stored("2001").contains("内饰清洗"));
    }

    @Test
    public void aRowWithoutItsDateRangeGivesItsMessageAndSavesNothing() {
        ZhengBeiManageListActivity list = ZhengBei.openList().get();
        // Row 2 is car 2003, whose first item has no date range yet and shows the placeholder
        // text.
        click(ZhengBei.row(list, 2), R.id.btn_edit_zhengbei_info);
        DynamicAddViewZhengBeiActivity edit = ZhengBei.open(list, DynamicAddViewZhengBeiActivity.class);
        View first = rows(edit, 2).getChildAt(0);
        assertEquals("开始日期至结束日期", ZhengBei.text(first, R.id.tv_zhengbei_time_range));

        click(edit.getWindow().getDecorView(), R.id.btn_save);
        // The save is refused with a toast naming the item by its 1-based number, and the store
        // still holds an empty zhengbeikaishi.
        Jobs.waitUntil("the message", () -> "第1项请选择整备时间".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("2003").contains("\"zhengbeikaishi\":\"\""));

        click(first, R.id.tv_zhengbei_time_range);
        // DatePicker months count from 0, so month 1 is February: the range runs from 12 to 14
        // February 2025.
        DoubleDatePickerDialog range = (DoubleDatePickerDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.views_picker_start)).updateDate(2025, 1, 12);
        ((DatePicker) range.findViewById(R.id.views_picker_end)).updateDate(2025, 1, 14);
        range.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.idle();
        // The label shows the month and day without leading zeros, e.g. 2025-2-12.
        assertEquals("2025-2-12至2025-2-14", ZhengBei.text(first, R.id.tv_zhengbei_time_range));
        click(edit.getWindow().getDecorView(), R.id.btn_save);
        Jobs.waitUntil("the saved dialog", () -> Jobs.dialogText().contains("整备信息保存成功!"));
        // The store keeps the start as a date-time with a zero-padded month and day and an
        // unpadded hour: 2025-02-12 0:00:00.
        assertTrue(stored("2003").contains("\"zhengbeikaishi\":\"2025-02-12 0:00:00\""));
    }
}

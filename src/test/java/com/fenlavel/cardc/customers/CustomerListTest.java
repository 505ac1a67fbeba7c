/*
 * Tests the customer list screen in its two uses: as a list that pages, searches, filters and
 * opens a customer's detail, and as a picker whose tapped row is returned as the activity result.
 * open builds the activity from the given extras and waits for the first page. rows unwraps the
 * header adapter so that counts and items cover only customer rows, and names joins their
 * CustomName fields.
 */
package com.fenlavel.cardc.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.activity.CustomManageListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class CustomerListTest {

    /**
     * Both fields are set by open, so every test calls it first.
     */
    private CustomManageListActivity screen;
    private ListView list;

    @Before
    public void logIn() {
        Crm.logIn();
    }

    /** The list as the CRM tab or a picker opens it, once the first page is shown. */
    private void open(Intent extras) {
        screen = Robolectric.buildActivity(CustomManageListActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), CustomManageListActivity.class)).setup().get();
        list = screen.findViewById(R.id.lv_kehuguanli);
        Jobs.waitUntil("the first page", () -> rows().getCount() > 0);
    }

    private ListAdapter rows() {
        // The list has a header view, so its adapter is a HeaderViewListAdapter; the wrapped
        // adapter holds only the customer rows.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows().getCount(); i++) {
            names.append(((JSONObject) rows().getItem(i)).getString("CustomName")).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void theListPagesSearchesAndOpensACustomer() {
        open(new Intent().putExtra("username", "zhangsan").putExtra("status", "").putExtra("title", "所有客户"));
        // The first page holds 20 customers, and the second adds the remaining 3 for 23 in all.
        assertEquals(20, rows().getCount());
        // scrolled to its end, the list loads the next page
        Jobs.waitUntil("the second page", () -> {
            // Each poll scrolls a further screen height, so the end is reached and the next page
            // requested even if one scroll is not enough.
            list.scrollListBy(list.getHeight());
            return rows().getCount() == 23;
        });

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("刘");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitUntil("the search", () -> rows().getCount() == 1);
        // Position 1 is given to the ListView, which counts its header at 0; the single search hit
        // is customer 201.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("201", detail.getStringExtra("unionId"));
    }

    @Test
    public void theFiltersSelectByGradeAndDueFollowUp() {
        open(new Intent().putExtra("status", "").putExtra("title", "所有客户"));
        Crm.click(screen, R.id.dropBtn1);
        Crm.click(screen, R.id.tv_A);
        Crm.click(screen, R.id.tv_daihuifang);
        // The grade and due-follow-up choices take effect only when the filter is confirmed with
        // this button.
        Crm.click(screen, R.id.btnLogin);
        Jobs.waitUntil("the filtered list", () -> rows().getCount() == 3);
        assertEquals("刘先生 张先生 王先生", names());
    }

    @Test
    public void asAPickerARowGoesBackToTheReservation() {
        // as ReserveCarActivity and DealOutActivity open it: no title
        open(new Intent().putExtra("status", "yuding").putExtra("from", "预定"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_add_customer).getVisibility());
        list.performItemClick(null, 1, 0);
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        Intent picked = shadowOf(screen).getResultIntent();
        // Four extras make five words, because attribution carries province and city together.
        assertEquals("202 陈女士 13900000012 山东省 济南市", String.join(" ", picked.getStringExtra("customID"),
                picked.getStringExtra("customName"), picked.getStringExtra("callNumber"),
                picked.getStringExtra("attribution")));
    }
}

/*
 * Checks the CRM tab of MainActivity: after login and the config load, the tab's grid shows four
 * counts by status, and tapping the fourth tile starts the list with that status and title.
 */
package com.fenlavel.cardc.customers;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CustomerTabTest {

    @Test
    public void theTabCountsTheCustomersByStatusAndACountOpensItsList() {
        MainActivity main = Crm.start();
        ((RadioButton) main.findViewById(R.id.rbCRM)).performClick();
        // The grid exists only after the tab is shown, hence the null check before counting its
        // four tiles.
        Jobs.waitUntil("the counts", () -> main.findViewById(R.id.grid_recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.grid_recyclerView)).getChildCount() == 4);
        RecyclerView grid = main.findViewById(R.id.grid_recyclerView);

        // Each tile contributes its count, an empty line and its title.
        assertEquals("23\n\n所有客户\n2\n\n已成交客户\n2\n\n已战败客户\n3\n\n待跟进客户\n", Jobs.texts(grid));
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_car_manager).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals("daigenjin", list.getStringExtra("status"));
        assertEquals("待跟进客户", list.getStringExtra("title"));
    }
}

/*
 * Checks the tiles, service grid and add menu of the main screen's car tab. Each action is judged
 * by the intent it starts. Only the stock tile's list is actually built, and its total must match
 * the count shown on the tile. The other targets are checked by class name and extras alone.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarFixPriceCenterListActivity;
import com.fenlavel.cardc.ui.activity.CarManageListActivity;
import com.fenlavel.cardc.ui.activity.HaoCheLianMengActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.activity.Html5ActivityAddorUpdate;
import com.fenlavel.cardc.ui.activity.XunCheXianSuoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class CarTabTest {

    @Test
    public void aTileOpensItsListWithTheCarsItCounts() {
        MainActivity main = CarsFlow.main();
        View tab = CarsFlow.carTab(main);
        // The count is read before the click, while the tab still shows it.
        String count = tileCount(tab, "在库车辆");

        CarsFlow.tile(tab, "在库车辆").performClick();
        CarManageListActivity list = CarsFlow.next(main, CarManageListActivity.class);
        assertEquals("zaiku", list.getIntent().getStringExtra("state"));
        TextView total = list.findViewById(R.id.txt_totalcars);
        // The total is filled in only once the first page of the list has arrived, which is when
        // its text starts with "共".
        Jobs.waitUntil("the list", () -> total.getText().toString().startsWith("共"));
        assertEquals("共" + count + "辆", total.getText().toString());

        CarsFlow.tile(tab, "车辆定价中心").performClick();
        // These tiles are checked only by the class of the screen they start; nothing is built for
        // them.
        assertEquals(CarFixPriceCenterListActivity.class.getName(), started(main).getComponent().getClassName());
        CarsFlow.tile(tab, "库存报表").performClick();
        assertEquals(Html5Activity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void theServicesAndTheAddMenuOpenTheirScreens() {
        MainActivity main = CarsFlow.main();
        View tab = CarsFlow.carTab(main);
        // The service grid is found from the root of the view holding the "车源服务" heading.
        GridView services = (GridView) CarsFlow.find(tab, "车源服务").getRootView().findViewById(R.id.carService_gridView);
        // Grid positions 0 and 1 must open the two service screens in that order.
        services.performItemClick(null, 0, 0);
        assertEquals(HaoCheLianMengActivity.class.getName(), started(main).getComponent().getClassName());
        services.performItemClick(null, 1, 1);
        assertEquals(XunCheXianSuoActivity.class.getName(), started(main).getComponent().getClassName());

        // The add menu's three entries start the form with state pinggu, the form with state
        // zaiku, and the web import page, in that order.
        pickFromAddMenu(tab, 0);
        Intent evaluate = started(main);
        assertEquals(AddCarActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("pinggu", evaluate.getStringExtra("state"));
        pickFromAddMenu(tab, 1);
        assertEquals("zaiku", started(main).getStringExtra("state"));
        pickFromAddMenu(tab, 2);
        Intent web = started(main);
        assertEquals(Html5ActivityAddorUpdate.class.getName(), web.getComponent().getClassName());
        assertEquals("批量导入", web.getCharSequenceExtra("title").toString());
    }

    private static String tileCount(View tab, String title) {
        return ((TextView) CarsFlow.tile(tab, title).findViewById(R.id.tv_tasknumber)).getText().toString();
    }

    private static Intent started(MainActivity main) {
        // Queued clicks run first, so the intent they start is already recorded.
        Jobs.idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void pickFromAddMenu(View tab, int position) {
        // The popup is opened on each call because picking an entry closes it.
        CarsFlow.click(tab.findViewById(R.id.iv_fache));
        CarsFlow.pick(position);
    }
}

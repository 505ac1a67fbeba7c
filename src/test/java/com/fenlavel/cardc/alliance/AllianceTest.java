/*
 * Drives HaoCheLianMengActivity against the stub server after a stored login. Each test starts
 * with the wholesale list showing its first ten rows. It then clicks rows, filters and footers and
 * checks the rows shown and the intents started. Started intents are only captured, so a detail
 * screen is built from a captured or hand-made intent when its content matters.
 */
package com.fenlavel.cardc.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dropDown.DropdownButton;
import com.fenlavel.cardc.ui.activity.ClxhChooseActivity;
import com.fenlavel.cardc.ui.activity.DetailActivityXunChe;
import com.fenlavel.cardc.ui.activity.HaoCheLianMengActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;
import com.fenlavel.cardc.ui.fragment.XunCheFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 好车联盟 (HaoCheLianMengActivity, which the stock tab's 批发 module opens without extras). */
@RunWith(AppTestRunner.class)
public class AllianceTest {

    private HaoCheLianMengActivity alliance;
    private ListView cars;

    @Before
    public void open() {
        // The credentials are stored before setup, so the activity starts with a login in place.
        Screens.logIn();
        alliance = Robolectric.buildActivity(HaoCheLianMengActivity.class).setup().get();
        Jobs.idle();
        cars = alliance.findViewById(R.id.pifacheyuan_list);
        // Later waits in each test measure a change from this ten-row starting count.
        Screens.waitForRows(cars, 10);
    }

    @Test
    public void theWholesaleTabListsOtherDealersCarsAndARowOpensTheCar() {
        assertTrue(Screens.rows(cars).get(0), Screens.rows(cars).get(0).startsWith("济南顺达车行 大众朗逸2019款 1.5L 自动舒适版"));

        // List position 1 opens the car of the first shown row, as the title check shows, so list
        // positions run one ahead of Screens.rows indexes.
        cars.performItemClick(null, 1, 0);
        // The intent is only recorded, not run, so its target and extras can be checked directly.
        Intent car = shadowOf(alliance).getNextStartedActivity();
        assertEquals(Html5Activity.class.getName(), car.getComponent().getClassName());
        assertEquals("大众朗逸2019款 1.5L 自动舒适版", car.getStringExtra("title"));
        assertEquals("https://c5.cars-erp.example/Admin/MWeb/PiFaCar.aspx?id=P01", car.getStringExtra("url"));
    }

    @Test
    public void theLeadTabReloadsOnABrandPickAndALeadsContactIsDialled() {
        // The click is followed by an idle so the tab's fragment is in place before Screens.tab
        // looks it up.
        alliance.findViewById(R.id.tv_xunche).performClick();
        Jobs.idle();
        View tab = Screens.tab(alliance, XunCheFragment.class);
        ListView leads = tab.findViewById(R.id.xuncheyuan_list);
        Screens.waitForRows(leads, 10);

        tab.findViewById(R.id.dropBtn2).performClick();
        Intent pick = shadowOf(alliance).getNextStartedActivity();
        assertEquals(ClxhChooseActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is delivered by hand with the extras a brand choice returns; the
        // lead list must then reload to three rows.
        shadowOf(alliance).receiveResult(pick, 95, new Intent().putExtra("clpp", "大众").putExtra("clcx", "不限车系").putExtra("clxh", ""));
        Screens.waitForRows(leads, 3);
        assertTrue(Screens.rows(leads).get(0).startsWith("寻二手车 大众朗逸"));

        leads.performItemClick(null, 1, 0);
        // The detail screen is built from the captured intent so it receives the lead's extras.
        DetailActivityXunChe detail = Robolectric.buildActivity(DetailActivityXunChe.class,
                shadowOf(alliance).getNextStartedActivity()).setup().get();
        TextView tel = detail.findViewById(R.id.tv_contact_tel);
        // The contact arrives from the server asynchronously, so the test waits for it before
        // reading other fields.
        Jobs.waitUntil("the lead", () -> "13900000011".contentEquals(tel.getText()));
        assertEquals("8万", ((TextView) detail.findViewById(R.id.tv_qiwang_jiage)).getText().toString());

        // With CALL_PHONE granted the tap leads to a confirmation dialog instead of a permission
        // request; the last test covers the other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tel.performClick();
        Jobs.idle();
        Jobs.clickInDialog("呼叫");
        // Confirming must start ACTION_CALL with the lead's number as a tel: URI.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000011", call.getDataString());
    }

    @Test
    public void theWholesaleFiltersAndKeywordSelectFromTheStore() {
        Screens.pick(alliance.findViewById(R.id.dropBtn1), 2); // 联盟车源: the dealers 2001 and 2002
        Screens.waitForRows(cars, 7);
        Screens.pick(alliance.findViewById(R.id.dropBtn3), 3); // 10-20万
        Screens.waitForRows(cars, 2);
        Screens.pick(alliance.<DropdownButton>findViewById(R.id.dropBtn4), 1); // 价格最低
        // Sorting keeps the row count the same, so the wait is on the first row's content.
        Jobs.waitUntil("cheapest first", () -> Screens.rows(cars).get(0).contains("本田思域"));
        assertTrue(Screens.rows(cars).get(1).contains("丰田凯美瑞"));

        EditText search = alliance.findViewById(R.id.edit_search);
        search.setText("凯美瑞");
        // The keyword search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitForRows(cars, 1);
    }

    @Test
    public void loadMoreAppendsTheLastPageAndThenStops() {
        // After a full first page the footer is visible and serves as the load-more control.
        assertEquals(View.VISIBLE, Screens.footer(cars).getVisibility());
        Screens.footer(cars).performClick();
        Screens.waitForRows(cars, 12);
        List<String> rows = Screens.rows(cars);
        assertTrue(rows.get(11), rows.get(11).contains("宝马5系"));
        // The second page held only two rows, so the footer is hidden and no further load is
        // offered.
        assertEquals(View.GONE, Screens.footer(cars).getVisibility());
    }

    @Test
    public void aLeadsEmptyFieldsShowADashAndWithoutThePermissionNothingIsDialled() {
        // Opens a lead directly with extras, bypassing the list, for a lead whose optional fields
        // are empty on the server.
        Intent open = new Intent(alliance, DetailActivityXunChe.class).putExtra("title", "宝马3系").putExtra("carid", "X03");
        DetailActivityXunChe detail = Robolectric.buildActivity(DetailActivityXunChe.class, open).setup().get();
        TextView price = detail.findViewById(R.id.tv_qiwang_jiage);
        Jobs.waitUntil("the lead", () -> "25万".contentEquals(price.getText()));
        for (int id : new int[]{R.id.tv_out_color, R.id.tv_zhidaojia, R.id.tv_bz_xuqiu, R.id.tv_contact_tel}) {
            // Each empty field shows a dash, the phone number included.
            assertEquals("-", ((TextView) detail.findViewById(id)).getText().toString());
        }

        detail.findViewById(R.id.tv_contact_tel).performClick();
        Jobs.idle();
        // Without the permission no dialog appears; the permission is requested instead.
        assertEquals("", Jobs.dialogText());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
    }
}

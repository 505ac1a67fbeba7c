/*
 * Tests adding a customer from the CRM tab: a full form whose brands, region, colour, level and
 * price are picked through their own screens and popups, the required name and phone checks, and
 * filling the form from a phone-book contact. openForm opens the form through the tab's + menu and
 * waits for the company's required-field flags before any test fills in a field. Each picker
 * screen is built from the intent the form started, and its result goes back to the form through
 * receiveResult. Saves are checked against the customer row in the store. PhoneBook answers the
 * contacts queries with two fixed people.
 */
package com.fenlavel.cardc.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.CarClppActivity;
import com.fenlavel.cardc.ui.activity.CityActivity;
import com.fenlavel.cardc.ui.activity.ColorChooseActivity;
import com.fenlavel.cardc.ui.activity.LocalContactsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AddCustomerTest {

    /** The form as the CRM tab's + menu opens it, once its required fields are known. */
    static AddCustomerActivity openForm() {
        MainActivity main = Crm.start();
        ((RadioButton) main.findViewById(R.id.rbCRM)).performClick();
        // The tab's grid must hold children before the + icon is tapped.
        Jobs.waitUntil("the tab", () -> main.findViewById(R.id.grid_recyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.grid_recyclerView)).getChildCount() > 0);
        Crm.click(main, R.id.iv_add);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 0 of the + menu's list opens the new-customer form.
        Crm.listIn(popup.getContentView()).performItemClick(null, 0, 0);
        AddCustomerActivity add = Crm.next(main, AddCustomerActivity.class);
        // every marker shows until the company's flags come in; the brand is not required
        Jobs.waitUntil("the required fields", () -> add.findViewById(R.id.auth_CusClpp_must).getVisibility() == View.GONE);
        return add;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the brand picker's lists
    public void aCustomerAddedFromTheTabsMenuIsSavedWithItsPicks() {
        AddCustomerActivity add = openForm();
        ((EditText) add.findViewById(R.id.edit_custom_name)).setText("马先生");
        ((EditText) add.findViewById(R.id.edit_custom_tel)).setText("13912345678");
        // the brand picker answers "brand:series/..." (its series come from getclpp.ashx)
        Crm.click(add, R.id.tv_brand);
        CarClppActivity brands = Crm.next(add, CarClppActivity.class);
        // Three series across two brands. The picker joins them as brand:series entries, each
        // ending in a slash, in the order picked.
        pickSeries(brands, "大众", "朗逸");
        pickSeries(brands, "大众", "帕萨特");
        pickSeries(brands, "本田", "雅阁");
        assertEquals("大众:朗逸/大众:帕萨特/本田:雅阁/", Crm.text(brands, R.id.textview_car));
        Crm.click(brands, R.id.txt_user);
        // Confirming in the picker sets its result, which is handed back to the form like the
        // other pickers' results.
        shadowOf(add).receiveResult(brands.getIntent(), shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        Crm.click(add, R.id.rl_guishudi);
        CityActivity city = Crm.next(add, CityActivity.class);
        ((ListView) city.findViewById(R.id.lv_province)).performItemClick(null, 15, 15);
        ((ListView) city.findViewById(R.id.lv_city)).performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(city.getIntent(), shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        Crm.click(add, R.id.tv_car_color);
        ColorChooseActivity color = Crm.next(add, ColorChooseActivity.class);
        ((GridView) color.findViewById(R.id.gv_color)).performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(color.getIntent(), shadowOf(color).getResultCode(), shadowOf(color).getResultIntent());
        Crm.click(add, R.id.tv_custom_state1);
        // Level and hoped price are picked from popups by their text. The price range is saved as
        // two bounds, jiage1 and jiage2.
        Crm.pick("A级");
        Crm.click(add, R.id.tv_hope_price);
        Crm.pick("10-15万元");

        Crm.click(add, R.id.txt_user);
        // Saving shows a success dialog, and confirming it must finish the form.
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("客户信息新增成功"));
        Jobs.clickInDialog("确定");
        assertTrue(add.isFinishing());
        JSONObject saved = Crm.row("customers", "telstr", "13912345678");
        // The saved fields are joined with spaces and compared in one assert, so a failure shows
        // every field at once.
        assertEquals("马先生 大众 朗逸 大众 帕萨特 本田 雅阁 山东 青岛 白色 A级 10 15", String.join(" ", saved.getString("customname"),
                saved.getString("clpp"), saved.getString("clcx"), saved.getString("clpp2"), saved.getString("clcx2"),
                saved.getString("clpp3"), saved.getString("clcx3"),
                saved.getString("province"), saved.getString("city"), saved.getString("clys"), saved.getString("jibie"),
                saved.getString("jiage1"), saved.getString("jiage2")));
    }

    /** Taps the brand in the brand picker, then that series of it once its series show. */
    private static void pickSeries(CarClppActivity brands, String brand, String series) {
        RecyclerView letters = brands.findViewById(R.id.listview);
        // The brand list only holds the rows on screen. It is scrolled back to the top, then down
        // 50 pixels at a time for at most 50 steps until the brand shows, and the brand is then
        // tapped.
        letters.scrollToPosition(0);
        Jobs.idle();
        for (int i = 0; i < 50 && !Jobs.shows(letters, brand); i++) {
            letters.scrollBy(0, 50);
            Jobs.idle();
        }
        Jobs.clickText(letters, brand);
        ListView list = brands.findViewById(R.id.lv_clcx);
        int[] at = {-1};
        // The series list fills after a reply. The wait scans its items by text and keeps the
        // position in at[0], and if the text repeats the last match is kept.
        Jobs.waitUntil(series, () -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (series.equals(list.getAdapter().getItem(i))) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // The click passes the row view built through the adapter at that position.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        Jobs.idle();
    }

    @Test
    public void aMissingNameOrPhoneIsToldAndNothingIsSaved() {
        AddCustomerActivity add = openForm();
        // The count taken before is compared at the end, so neither refused save may add a
        // customer.
        int before = Crm.rows("customers").size();
        ((EditText) add.findViewById(R.id.edit_custom_tel)).setText("13912345678");
        Crm.click(add, R.id.txt_user);
        // With only the phone filled, the missing-name toast shows. With only the name filled, the
        // missing-phone toast shows.
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_custom_name)).setText("马先生");
        ((EditText) add.findViewById(R.id.edit_custom_tel)).setText("");
        Crm.click(add, R.id.txt_user);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Crm.rows("customers").size());
    }

    /** The device's phone book: two contacts, each with a name and a phone. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each entry is id, name and phone, in that order.
         */
        private static final String[][] PEOPLE = {{"1", "周杰", "13811112222"}, {"2", "吴敏", "13833334444"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                if (path.size() == 1) {
                    cursor.addRow(new Object[]{person[0]});
                } else if (person[0].equals(path.get(1))) {
                    cursor.addRow(new Object[]{"vnd.android.cursor.item/name", person[1], ""});
                    cursor.addRow(new Object[]{"vnd.android.cursor.item/phone_v2", person[2], "2"});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Only query answers anything. getType, insert, delete and update return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactPickedFromThePhoneBookFillsTheNewCustomer() {
        // Registers the provider under the contacts authority so the app's contact queries reach
        // it, and grants the read permission before the form opens.
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddCustomerActivity add = openForm();
        Crm.click(add, R.id.iv_tongxunlu);
        LocalContactsActivity contacts = Crm.next(add, LocalContactsActivity.class);
        ListView list = contacts.findViewById(R.id.lv_tongxunlu);
        // Waits until both contacts are laid out. Item 1 is the second person, whose name and
        // phone must fill the form.
        Jobs.waitUntil("the contacts", () -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(add).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("吴敏 13833334444", Crm.text(add, R.id.edit_custom_name) + " " + Crm.text(add, R.id.edit_custom_tel));

        // saved with the region the form shows by default
        Crm.click(add, R.id.txt_user);
        Jobs.waitUntil("the answer", () -> Jobs.dialogText().contains("客户信息新增成功"));
        JSONObject saved = Crm.row("customers", "telstr", "13833334444");
        // The region is saved as province and city, and joined with a hyphen it must equal what
        // the form's region field shows.
        assertEquals(Crm.text(add, R.id.tv_guishudi), saved.getString("province") + "-" + saved.getString("city"));
    }
}

/*
 * Checks that each entry of the home page's + menu starts the expected screen with the expected
 * extras. The test keeps one MainActivity from Home.start in the main field and calls pick once
 * per entry, in order. pick clicks the add button, finds the ListView inside the popup that click
 * opened, clicks the row whose item text equals the title, and then takes the next started intent
 * from Home.next and asserts its class. Each pick consumes its intent, so the next pick sees only
 * its own screen.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.AddCustomerActivity;
import com.fenlavel.cardc.ui.activity.Html5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class AddMenuTest {

    /**
     * Set by the test before any pick call; pick dereferences it directly.
     */
    private MainActivity main;

    /** Opens the + menu and picks the entry so titled; returns the screen it opened. */
    private Intent pick(String title, Class<?> screen) {
        main.findViewById(R.id.add_2x).performClick();
        Jobs.idle();
        // The popup is the latest one the shadow application recorded, so pick must run right
        // after the add button opens it.
        ListView list = list(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(list.getAdapter().getItem(i).toString())) {
                // No break follows, so every row whose text matches is clicked; the row's position
                // is passed both as position and id.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        Jobs.idle();
        Intent intent = Home.next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Walks down through each group's first child only, so it returns the first ListView on that
     * chain; a leaf that is not a ListView fails the ViewGroup cast.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        return list(((ViewGroup) view).getChildAt(0));
    }

    @Test
    public void eachAddEntryOpensItsForm() {
        main = Home.start();
        assertEquals("1", pick("新增客户", AddCustomerActivity.class).getStringExtra("type_num"));
        assertEquals("pinggu", pick("车辆评估", AddCarActivity.class).getStringExtra("state"));
        assertEquals("zaiku", pick("车辆入库", AddCarActivity.class).getStringExtra("state"));
        Intent web = pick("发布寻车", Html5Activity.class);
        assertEquals("发布寻车", web.getStringExtra("title"));
        assertEquals("https://c5.cars-erp.example/Admin/mweb/xunche_add.aspx", web.getStringExtra("url"));
    }
}

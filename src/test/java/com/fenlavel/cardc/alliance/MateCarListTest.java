/*
 * Checks the matching-cars screen, which is opened with a clpp extra. Four cars are added to the
 * store beforehand: 红旗 twice in 在售, and 红旗 and 林肯 once each in 已售. The tests expect that only a
 * brand's 在售 cars are listed, and that a row tap starts CarDetailActivity with that car's id and
 * an empty state. They also expect a notice in place of the list for a brand with none in sale,
 * and a toast with the loading dialog closed when the request fails.
 */
package com.fenlavel.cardc.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.MateCarListActivity;
import com.fenlavel.cardc.utils.SpUtil;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** 匹配车源 (MateCarListActivity, which the customer detail opens with the customer's brand as clpp). */
@RunWith(AppTestRunner.class)
public class MateCarListTest {

    @Before
    public void carsOfABrand() {
        Screens.logIn();
        addCar("HQ1", "红旗", "H5", "在售");
        addCar("HQ2", "红旗", "HS5", "在售");
        addCar("HQ3", "红旗", "H9", "已售");
        addCar("LK1", "林肯", "航海家", "已售");
    }

    /**
     * A car of the seeded cars' shape (the first seeded car's fields), in the brand and state given. The
     * store is reached by reflection: its fastjson types live outside the sandbox.
     */
    @SuppressWarnings("unchecked")
    private static void addCar(String id, String clpp, String clcx, String cyzt) {
        List<Object> cars;
        Map<String, Object> car;
        try {
            // The new car reaches the store only through cars.add below, so this must be the
            // store's own list, changed in place.
            cars = Jobs.rows("cars");
            car = (Map<String, Object>) Class.forName("com.alibaba.fastjson.JSONObject", true, Store.class.getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // On an empty store the car carries only the fields set below; otherwise it copies the
        // first car and then overrides them.
        if (!cars.isEmpty()) {
            car.putAll((Map<String, Object>) cars.get(0));
        }
        // These pairs are applied after the copy, so they replace the first car's id, brand, model
        // and state even where it had them.
        for (String[] field : new String[][]{{"id", id}, {"clpp", clpp}, {"clcx", clcx}, {"clxh", ""}, {"cyzt", cyzt},
                {"picurl", ""}, {"xslc", "2.5"}, {"spnf", "2021"}, {"saletype", "零售"}, {"rukushijian", ""}}) {
            car.put(field[0], field[1]);
        }
        cars.add(car);
    }

    private static MateCarListActivity matesOf(String clpp) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MateCarListActivity.class).putExtra("clpp", clpp);
        return Robolectric.buildActivity(MateCarListActivity.class, open).setup().get();
    }

    @Test
    public void theBrandsCarsInSaleAreListedAndARowOpensTheCar() {
        MateCarListActivity mates = matesOf("红旗");
        ListView list = mates.findViewById(R.id.refresh_list);
        // Exactly two rows are expected: HQ3 and LK1 are 已售, and LK1 is another brand.
        Screens.waitForRows(list, 2);

        // Position 0 is the single refresh header, so position 1 is data row 0, which is the row
        // rows().get(0) reads.
        list.performItemClick(null, 1, 0);
        Intent car = shadowOf(mates).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), car.getComponent().getClassName());
        // The order of the two cars isn't fixed: if the first row shows HS5 it is HQ2, otherwise
        // HQ1.
        assertEquals(Screens.rows(list).get(0).contains("HS5") ? "HQ2" : "HQ1", car.getStringExtra("id"));
        assertEquals("", car.getStringExtra("state"));
    }

    @Test
    public void aBrandWithNoCarInSaleSaysSo() {
        MateCarListActivity mates = matesOf("林肯");
        View none = mates.findViewById(R.id.tv_nocar_toast);
        // 林肯's only car is 已售, so the screen waits for the notice instead of for rows.
        Jobs.waitUntil("the empty list", () -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mates.findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void aListThatCannotLoadEndsTheLoadingAndSaysSo() {
        // baseurl is written before the screen is built, so its first request already goes to this
        // host.
        SpUtil.getInstance().write("baseurl", "https://c5.cars-erp.example/Down");
        matesOf("红旗");
        Jobs.waitUntil("the failure", () -> "网络错误,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the loading dialog must have been closed on failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

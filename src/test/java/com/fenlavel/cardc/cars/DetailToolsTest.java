/*
 * Tests cover the detail screen's tool menu and tool grid for car KC0007. Each menu tool must
 * start the expected screen with the car passed along. Pricing set from the detail must update the
 * shown price. Matching customers, reviews of the car's series and sharing are checked as well. A
 * fresh detail is opened before each test. opened and car read the started intent rather than
 * running the target screen.
 */
package com.fenlavel.cardc.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.dto.CarDetailsDto;
import com.fenlavel.cardc.ui.activity.AddCarActivity;
import com.fenlavel.cardc.ui.activity.CarDetailActivity;
import com.fenlavel.cardc.ui.activity.CarFixPirceActivity;
import com.fenlavel.cardc.ui.activity.CustomDetailActivity;
import com.fenlavel.cardc.ui.activity.DynamicAddViewCaiWuActivity;
import com.fenlavel.cardc.ui.activity.Html5ActivityAddorUpdate;
import com.fenlavel.cardc.ui.activity.LuruFuKuangActivity;
import com.fenlavel.cardc.ui.activity.LuruShouKuangActivity;
import com.fenlavel.cardc.ui.activity.PiPeiKeHuActivity;
import com.fenlavel.cardc.ui.activity.WangLuoKouBeiActivity;
import com.fenlavel.cardc.ui.activity.XuanChuanActivity;
import com.fenlavel.cardc.ui.activity.ZhengBeiDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DetailToolsTest {

    /**
     * The detail screen opened anew for each test by open().
     */
    private CarDetailActivity detail;

    @Before
    public void open() {
        detail = CarsFlow.detail("在库车辆", "KC0007");
    }

    @Test
    public void eachToolOpensItsScreenWithTheCar() {
        // Screens differ in how they receive the car. Some take its id as a string extra (carID,
        // carid); others take the whole serialized record under CarDetails.
        assertEquals("7", opened("修改", AddCarActivity.class).getStringExtra("carID"));
        assertEquals("7", car(opened("整备", ZhengBeiDetailActivity.class)).getId());
        assertEquals("7", car(opened("费用", DynamicAddViewCaiWuActivity.class)).getId());
        assertEquals("7", car(opened("收款", LuruShouKuangActivity.class)).getId());
        assertEquals("7", car(opened("付款", LuruFuKuangActivity.class)).getId());
        assertEquals("7", opened("海报", XuanChuanActivity.class).getStringExtra("carid"));
        // The condition report is a web page whose URL ends with the car's id.
        assertTrue(opened("车况报告", Html5ActivityAddorUpdate.class).getStringExtra("url").endsWith("chekuang.aspx?id=7"));
    }

    @Test
    public void aPriceSetFromTheDetailShowsThere() {
        CarsFlow.menu(detail, "定价");
        CarFixPirceActivity price = CarsFlow.next(detail, CarFixPirceActivity.class);
        // Opened from the detail, the pricing screen gets state zaikuDetail.
        assertEquals("zaikuDetail", price.getIntent().getStringExtra("state"));
        EditText suggested = price.findViewById(R.id.edit_mark_price_car);
        // The field is typed into only once the loaded price has filled it.
        Jobs.waitUntil("the prices", () -> suggested.length() > 0);
        suggested.setText("123400");
        ((EditText) price.findViewById(R.id.edit_explain)).setText("市场调价");
        // txt_user is the save action on this screen, and the screen finishes once the save has
        // gone through.
        CarsFlow.click(price.findViewById(R.id.txt_user));
        Jobs.waitUntil("the save", price::isFinishing);

        CarsFlow.returnTo(detail);
        TextView shown = detail.findViewById(R.id.tv_theprice);
        // The detail shows the price in units of ten thousand: 123400 becomes 12.34万.
        Jobs.waitUntil("the new price", () -> "12.34万".contentEquals(shown.getText()));
    }

    @Test
    public void matchingCustomersAreListedAndOpen() {
        RecyclerView tools = detail.findViewById(R.id.recyclerview_tool);
        // The 匹配客户 tool carries a count badge, read through the root view of the tile found by its
        // label.
        assertEquals("1", ((TextView) CarsFlow.find(tools, "匹配客户").getRootView()
                .findViewById(R.id.tv_tool_count)).getText().toString());
        CarsFlow.click(CarsFlow.find(tools, "匹配客户").getRootView().findViewById(R.id.rl_tool_item));
        PiPeiKeHuActivity customers = CarsFlow.next(detail, PiPeiKeHuActivity.class);
        ListView rows = customers.findViewById(R.id.lv_ppkh);
        // The adapter is set only after the reply, so the wait checks for null before counting
        // rows.
        Jobs.waitUntil("the customers", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        Intent customer = shadowOf(customers).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), customer.getComponent().getClassName());
        // Tapping the single matching customer opens its detail with unionId 205.
        assertEquals("205", customer.getStringExtra("unionId"));
    }

    @Test
    public void theReputationToolOpensTheReviewsOfTheCarsSeries() {
        RecyclerView tools = detail.findViewById(R.id.recyclerview_tool);
        // The click goes to the label's parent, the tile that handles taps.
        CarsFlow.click((View) CarsFlow.find(tools, "网络口碑").getParent());
        WangLuoKouBeiActivity reviews = CarsFlow.next(detail, WangLuoKouBeiActivity.class);
        assertEquals("品牌车系:宝马 宝马3系", ((TextView) reviews.findViewById(R.id.koubei_clpp)).getText().toString());
        // The reviews screen shows its empty-data view once the answer arrives, with the brand and
        // series line already filled.
        Jobs.waitUntil("the answer", () -> reviews.findViewById(R.id.tv_zanwushuju).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sharingTheCarLogsItAndTellsWhatCannotShare() {
        CarsFlow.menu(detail, "分享好友");
        // Share target 0 completes and logs the share. The log holds the car id, and the seventh
        // stored car (index 6) has its share count raised to 4.
        shareTo(0);
        Jobs.waitUntil("the share log", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", CarsFlow.stored("sharelogs").getJSONObject(0).getString("carid"));
        assertEquals("4", CarsFlow.stored("cars").getJSONObject(6).getString("fenxiangcishu"));

        CarsFlow.menu(detail, "分享好友");
        // Share target 2 has no app to share to, so only a toast is shown.
        shareTo(2);
        assertEquals("您未安装抖音", ShadowToast.getTextOfLatestToast());
    }

    private static void shareTo(int target) {
        // The share targets are the grid inside the most recent popup window the application
        // opened.
        GridView targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.gv_share);
        targets.performItemClick(null, target, target);
        Jobs.idle();
    }

    /**
     * Runs a menu tool and returns the intent it started after checking that it names the expected
     * screen.
     */
    private Intent opened(String tool, Class<?> screen) {
        CarsFlow.menu(detail, tool);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads the serialized car record passed under CarDetails.
     */
    private static CarDetailsDto.TableInfoBean car(Intent intent) {
        return (CarDetailsDto.TableInfoBean) intent.getSerializableExtra("CarDetails");
    }
}

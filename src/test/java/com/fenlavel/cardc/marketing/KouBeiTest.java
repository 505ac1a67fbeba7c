/*
 * Checks WangLuoKouBeiActivity, the reputation screen for one brand and series, against the stub
 * server's reviews. Before each test the server starts, the store loads and the marketing user
 * logs in. reputation builds the screen from clpp and clcx extras, and text reads a TextView under
 * a root view. One test checks the header, the score, the first list row and the bar chart for a
 * series with reviews, and the other checks the empty state for a series with none.
 */
package com.fenlavel.cardc.marketing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.WangLuoKouBeiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Store;

@RunWith(AppTestRunner.class)
public class KouBeiTest {

    @Before
    public void start() {
        Jobs.startServer();
        Store.load();
        Marketing.logIn();
    }

    /** The reputation screen as the car detail's WangLuoKouBei tool opens it. */
    static WangLuoKouBeiActivity reputation(String clpp, String clcx) {
        return Robolectric.buildActivity(WangLuoKouBeiActivity.class,
                new Intent().putExtra("clcx", clcx).putExtra("clpp", clpp)).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theSeriesReviewsShowWithTheirAverageScore() {
        View page = reputation("大众", "朗逸").getWindow().getDecorView();
        // The count text matches this pattern only once the reviews have arrived, so this wait
        // guards every check below it.
        Jobs.waitUntil("the reviews", () -> text(page, R.id.koubei_number).matches("共收录\\d+条口碑"));
        assertEquals("品牌车系:大众 朗逸|共收录3条口碑|3.7分", text(page, R.id.koubei_clpp) + "|"
                + text(page, R.id.koubei_number) + "|" + text(page, R.id.koubei_pingfendata));
        // The rating is compared within 0.5 of 3.67, so anything from 3.17 to 4.17 passes, while
        // the score text above must show exactly 3.7.
        assertEquals(3.67f, ((RatingBar) page.findViewById(R.id.koubei_ratingbar)).getRating(), 0.5f);
        ListView list = page.findViewById(R.id.lv_koubei);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("老司机|2024-04-02|精华口碑", text(newest, R.id.koubei_item_name) + "|"
                + text(newest, R.id.koubei_item_time) + "|" + text(newest, R.id.koubei_item_tuijian));
        // barview_content must hold exactly one child view once the reviews are in.
        assertEquals(1, ((android.view.ViewGroup) page.findViewById(R.id.barview_content)).getChildCount());
    }

    @Test
    public void aSeriesWithoutReviewsSaysSo() {
        WangLuoKouBeiActivity page = reputation("大众", "帕萨特");
        Jobs.waitUntil("the answer", () -> page.findViewById(R.id.tv_zanwushuju).getVisibility() == View.VISIBLE);
        // The list must be GONE, not merely empty, while tv_zanwushuju shows.
        assertEquals(View.GONE, page.findViewById(R.id.lv_koubei).getVisibility());
    }
}

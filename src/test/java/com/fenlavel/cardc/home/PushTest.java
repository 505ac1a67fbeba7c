/*
 * Simulates the user opening a push notification by broadcasting the push SDK's
 * NOTIFICATION_OPENED action to this app's package, with an extraMap JSON. It then checks where
 * the app goes for each "type": Web opens Html5PushActivity with the given title and URL, and
 * XiaoXi switches MainActivity to its message tab. CheLiang and a missing map both start
 * NoticeListActivity.
 */
package com.fenlavel.cardc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.fenlavel.cardc.AppTestRunner;
import com.fenlavel.cardc.Jobs;
import com.fenlavel.cardc.MainActivity;
import com.fenlavel.cardc.R;
import com.fenlavel.cardc.ui.activity.Html5PushActivity;
import com.fenlavel.cardc.ui.activity.NoticeListActivity;
import com.fenlavel.cardc.ui.fragment.main.NotifyFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class PushTest {

    private MainActivity main;

    /** The user opens a push notification whose custom fields are this JSON. */
    private void open(String extraMap) {
        // setPackage limits the broadcast to this app's receivers; title and summary are filled as
        // a notification would carry them.
        main.sendBroadcast(new Intent(MessageReceiver.NOTIFICATION_OPENED).setPackage(main.getPackageName())
                .putExtra("title", "车商通").putExtra("summary", "").putExtra("extraMap", extraMap));
        // Runs the receiver and anything it posts before the caller checks what was started.
        Jobs.idle();
    }

    @Test
    public void anOpenedPushGoesToItsPageByType() {
        main = Home.start();
        open("{\"type\":\"Web\",\"HD_title\":\"五一特惠\",\"Web_url\":\"https://c5.cars-erp.example/Admin/mweb/huodong.aspx?id=3\"}");
        Html5PushActivity page = Robolectric.buildActivity(Html5PushActivity.class, Home.next(main)).setup().get();
        assertEquals("五一特惠", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("https://c5.cars-erp.example/Admin/mweb/huodong.aspx?id=3",
                shadowOf((WebView) page.findViewById(R.id.wv_weizhang)).getLastLoadedUrl());

        open("{\"type\":\"XiaoXi\"}");
        // For XiaoXi nothing is started: MainActivity itself checks rb3 and shows NotifyFragment1.
        assertTrue(((RadioButton) main.findViewById(R.id.rb3)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NotifyFragment1 && f.isVisible()));

        open("{\"type\":\"CheLiang\"}");
        assertEquals(NoticeListActivity.class.getName(), Home.next(main).getComponent().getClassName());
        // With no extraMap at all, the app falls back to the same notice list that CheLiang opens.
        open(null);
        assertEquals(NoticeListActivity.class.getName(), Home.next(main).getComponent().getClassName());
    }
}

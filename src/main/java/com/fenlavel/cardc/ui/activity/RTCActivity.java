// Stand-in screen for the video call (RTC) that Html5ActivityAddorUpdate opens for "video:<room_id>":
// the call needs an audio/video service this machine lacks, so the screen only says so.
package com.fenlavel.cardc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlavel.cardc.R;

/**
 * 视频通话: extras room_id, user_id
 */
public class RTCActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtc);
        TextView tvRoom = findViewById(R.id.tv_rtc_room);
        tvRoom.setText("房间号: " + getIntent().getStringExtra("room_id"));
        findViewById(R.id.btn_rtc_hangup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

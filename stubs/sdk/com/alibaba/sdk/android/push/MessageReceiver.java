// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the base of the app's receiver of
// push events, registered in the manifest for the SDK's broadcast actions. There is no push channel
// here: a notification the user opens arrives as the broadcast the SDK sends, action
// NOTIFICATION_OPENED with the string extras "title", "summary" and "extraMap" (the push's custom
// fields as JSON), which any sender (a test, adb) can send to this app.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        }
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }
}

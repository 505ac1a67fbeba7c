// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push), which no registry here serves:
// the base of an activity a push notification can open. There is no push channel here, so no
// notification ever opens it and onSysNoticeOpened is never called.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}

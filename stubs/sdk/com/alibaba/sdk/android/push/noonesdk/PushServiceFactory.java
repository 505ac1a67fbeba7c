// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): hands out the push service
// (see CloudPushService: no push channel here).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService();

    /** Nothing to start: there is no push channel here. */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}

// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push): the push service. There is no
// push channel here, so the device never registers and has no push device id ("").
package com.alibaba.sdk.android.push;

public class CloudPushService {
    public String getDeviceId() {
        return "";
    }
}

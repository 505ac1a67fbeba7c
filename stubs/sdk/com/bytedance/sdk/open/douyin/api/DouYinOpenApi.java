// Stand-in for the Douyin open SDK (com.bytedance.sdk.open), which no registry here serves. The
// real SDK hands requests to the installed Douyin app; there is no Douyin app here, so it reports
// the app as not installed and sends no request (false, as when the app is missing).
package com.bytedance.sdk.open.douyin.api;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.share.Share;

public class DouYinOpenApi {
    public boolean isAppInstalled() {
        return false;
    }

    public boolean authorize(Authorization.Request request) {
        return false;
    }

    public boolean share(Share.Request request) {
        return false;
    }
}

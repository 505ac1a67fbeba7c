// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): makes the API object (see
// DouYinOpenApi: no Douyin app here).
package com.bytedance.sdk.open.douyin;

import android.content.Context;

import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {
    public static DouYinOpenApi create(Context context) {
        return new DouYinOpenApi();
    }
}

// Stand-in for the Douyin open SDK (com.bytedance.sdk.open): a sign-in (authorization) request.
package com.bytedance.sdk.open.aweme.authorize.model;

public class Authorization {
    public static class Request {
        public String scope;
        public String state;
    }
}

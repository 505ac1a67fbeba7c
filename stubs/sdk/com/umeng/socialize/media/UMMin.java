// Stand-in for the Umeng share SDK (com.umeng.socialize): a WeChat mini-program page to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private final String mWebUrl;
    private String mUserName;
    private String mPath;

    public UMMin(String webUrl) {
        mWebUrl = webUrl;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setPath(String path) {
        mPath = path;
    }
}

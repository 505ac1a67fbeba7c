// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry here serves: nothing
// is sent and no share board is shown; share() and open() report the share as done (onStart, then
// onResult) to the callback on the main thread, for the chosen platform or the first one listed.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        done(mPlatform);
    }

    /** The board's choice is the first platform listed. */
    public void open() {
        done(mDisplayList != null && mDisplayList.length > 0 ? mDisplayList[0] : mPlatform);
    }

    private void done(final SHARE_MEDIA platform) {
        if (mListener == null) {
            return;
        }
        final UMShareListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }
}

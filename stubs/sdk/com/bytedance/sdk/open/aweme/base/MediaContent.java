// Stand-in for the Douyin (TikTok China) open SDK (com.bytedance.sdk.open), which no registry
// here serves: the media of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public Object mMediaObject;
}

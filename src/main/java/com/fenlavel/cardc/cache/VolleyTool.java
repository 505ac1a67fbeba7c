/*
 * Lazily builds one shared Volley request queue and an image loader that caches through
 * BitmapCache, both on the first getInstance call.
 */
package com.fenlavel.cardc.cache;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Volley 请求队列与图片加载器(单例, 图片缓存用 BitmapCache)
 */
public class VolleyTool {
    private static VolleyTool mInstance;
    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;

    private VolleyTool(Context context) {
        // The application context is used, so the singleton holds no caller's Activity; the
        // context passed on later calls is ignored.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    /**
     * synchronized so two threads making the first call still create only one instance.
     */
    public static synchronized VolleyTool getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VolleyTool(context);
        }
        return mInstance;
    }

    public ImageLoader getmImageLoader() {
        return mImageLoader;
    }
}

/*
 * Stores decoded bitmaps for Volley's ImageLoader in an in-memory LRU map capped at 10 MiB, keyed
 * by the request key with everything before the first "http" removed.
 */
package com.fenlavel.cardc.cache;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley  图片缓存
 */
public class BitmapCache implements ImageLoader.ImageCache {
	private static final String TAG = BitmapCache.class.getName();

	private final LruCache<String, Bitmap> mCache;

	public BitmapCache() {
		mCache = new LruCache<String, Bitmap>(10 * 1024 * 1024) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Entry size is row bytes times height, so the cap counts pixel bytes, not
				// entries.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	
	@Override
	public Bitmap getBitmap(String url) {
		return mCache.get(transferUrl(url));
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mCache.put(transferUrl(url), bitmap);
	}

	// 去掉 "http" 之前的前缀，作为缓存键
	private String transferUrl(String url){
		if (url.contains("http")) {
			return url.substring(url.indexOf("http"));
		} else {
			return url;
		}
	}

}

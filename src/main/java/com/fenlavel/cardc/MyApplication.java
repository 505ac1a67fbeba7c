/*
 * Sets up process-wide services once in onCreate and keeps them in static fields for the rest of
 * the app: a Volley queue, xUtils, two image loaders, an OkHttp client, the push service and a
 * location client that starts at once. It also keeps the current MainActivity and one bitmap
 * passed between screens. The static getters return null until onCreate has run.
 */
package com.fenlavel.cardc;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClient;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenlavel.cardc.http.ApiDns;
import com.fenlavel.cardc.interfaces.MyLocationListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;

import org.xutils.x;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 应用入口: 初始化全局使用的网络、图片加载、推送和定位
 */
public class MyApplication extends Application {

    public static Context applicationContext;
    public static LocationClient mLocationClient;
    private static RequestQueue mQueues;
    private static MainActivity mMainActivity;
    // 营销海报截图,由Html5ActivityHaiBao放入,HaiBaoActivityMarket取出
    private Bitmap mShareMarketBitmap;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the Volley queue, the push service and the location client below are
        // all built from this context, and getScreenValue reads it.
        applicationContext = getApplicationContext();
        mQueues = Volley.newRequestQueue(applicationContext);
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        Fresco.initialize(this);
        // DNS lookups for this client go through ApiDns; connect and read each time out after
        // 10000 ms, that is 10 seconds.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .dns(new ApiDns())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build());
        //推送: 首页上传设备号(getDeviceId)
        PushServiceFactory.init(applicationContext);
        //定位: 结果经MyLocationListener转给当前页面
        mLocationClient = new LocationClient(applicationContext);
        // The listener is registered before start so that results from the very start are
        // delivered to it.
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    /**
     * @return 屏幕宽高(像素) {宽, 高}
     */
    public static int[] getScreenValue() {
        DisplayMetrics dm = applicationContext.getResources().getDisplayMetrics();
        // Values follow the current orientation: a 1080x1920 phone held in portrait gives {1080,
        // 1920}.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static RequestQueue getHttpQueues() {
        return mQueues;
    }

    public static void setMainActivity(MainActivity mainActivity) {
        // Only one activity is kept; a later call replaces the earlier one.
        mMainActivity = mainActivity;
    }

    //推送通知点开后由PushMessageReceiver交给首页
    public static MainActivity getMainActivity() {
        return mMainActivity;
    }

    public Bitmap getmShareMarketBitmap() {
        return mShareMarketBitmap;
    }

    /**
     * An instance field, unlike the statics above, so callers reach it through the Application
     * object.
     */
    public void setmShareMarketBitmap(Bitmap bitmap) {
        mShareMarketBitmap = bitmap;
    }
}

/*
 * Forwards each location from Baidu's location SDK to one static LocationListener. Because it is
 * static, every instance shares that listener and each setListener call replaces the previous one.
 * setListener must run before any location arrives, because onReceiveLocation calls the listener
 * directly.
 */
package com.fenlavel.cardc.interfaces;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class MyLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        mListener.onReceiveLocation(location);
    }

    private static LocationListener mListener;
    public static void setListener(LocationListener listener) {
        mListener=listener;
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }
}

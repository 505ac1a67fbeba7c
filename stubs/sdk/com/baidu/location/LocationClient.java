// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves. This
// machine has no location provider: start() and stop() change nothing, no fix ever arrives, and a
// registered listener is never called (nothing pretends a location is known).
package com.baidu.location;

import android.content.Context;

public class LocationClient {
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void start() {
    }

    public void stop() {
    }
}

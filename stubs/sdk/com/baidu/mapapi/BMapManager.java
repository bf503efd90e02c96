// Stand-in for the old Baidu map SDK's BMapManager, which starts the map service with the app's key.
// No key server can be asked here, so the key check always refuses: it reports code 0, which the
// app's listener reads as a refused key. The maps still draw and take taps.
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(String key, final MKGeneralListener listener) {
        // The key is never checked here, and onGetNetworkState is never called.
        new Handler().post(new Runnable() {
            public void run() {
                listener.onGetPermissionState(0);
            }
        });
        return true;
    }
}

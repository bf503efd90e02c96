// Stand-in for the old Baidu location SDK's LocationClient: the device's network location fixes
// (Android's LocationManager), handed to the registered listeners while started.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private final LocationListener updates = new LocationListener() {
        public void onLocationChanged(Location location) {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(new BDLocation(location));
            }
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, updates, Looper.getMainLooper());
        started = true;
    }

    public void stop() {
        manager.removeUpdates(updates);
        started = false;
    }

    /** Hands the last known fix, if there is one, to the listeners. */
    public void requestLocation() {
        // Unlike Baidu's, which returns a status code and asks for a fresh fix, this stub only
        // replays the last known network fix, and does nothing when stopped or when there is none.
        final Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (started && last != null) {
            handler.post(new Runnable() {
                public void run() {
                    updates.onLocationChanged(last);
                }
            });
        }
    }
}

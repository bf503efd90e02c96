// Stand-in for Google Play services' LocationClient: the device's last network location fix
// (Android's LocationManager) once connected.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {

    private final LocationManager manager;
    private boolean connected;

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The last known fix, or null when there is none. */
    public Location getLastLocation() {
        // This works even when not connected, where Google's throws IllegalStateException, and it
        // reads only the network provider.
        return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}

// Stand-in for the old Baidu location SDK's BDLocation: a fix of the device's location.
package com.baidu.location;

import android.location.Location;

public class BDLocation {

    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        // These are Android's WGS84 coordinates, while Baidu's SDK gives its own gcj02 or bd09ll
        // ones.
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    /** The direction of travel, in degrees. */
    public float getDerect() {
        return location.getBearing();
    }
}

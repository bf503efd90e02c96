// Stand-in for the old Baidu map SDK's LocationData: a location fix as the location overlay shows it.
package com.baidu.mapapi.map;

public class LocationData {

    public double latitude;
    public double longitude;
    public float accuracy;
    public float direction;
}

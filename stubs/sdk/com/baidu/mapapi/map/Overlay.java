// Stand-in for the old Baidu map SDK's Overlay: something drawn over the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

    abstract void draw(Canvas canvas, MapView map);
}

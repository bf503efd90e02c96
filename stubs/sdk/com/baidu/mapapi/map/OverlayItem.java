// Stand-in for the old Baidu map SDK's OverlayItem: a marked point with a title and a snippet.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {

    private final GeoPoint point;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        // Title and snippet are dropped here, unlike Baidu's OverlayItem, which keeps them.
        this.point = point;
    }

    public GeoPoint getPoint() {
        return point;
    }
}

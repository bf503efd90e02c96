// Stand-in for the old Baidu map SDK's MapController: moves and zooms its map.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView map;

    MapController(MapView map) {
        this.map = map;
    }

    public void setZoom(int zoom) {
        map.zoom = zoom;
        map.refresh();
    }

    public void setCenter(GeoPoint center) {
        map.center = center;
        map.refresh();
    }

    /** Whether taps on the map reach its overlays. */
    public void enableClick(boolean enabled) {
        map.clickable = enabled;
    }

    /** Moves there (at once here) and then sends the message, if any. */
    public void animateTo(GeoPoint point, Message done) {
        setCenter(point);
        if (done != null) {
            done.sendToTarget();
        }
    }
}

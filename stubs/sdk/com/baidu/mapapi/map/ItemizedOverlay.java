// Stand-in for the old Baidu map SDK's ItemizedOverlay: markers drawn at their points, one drawable
// for all, its bottom centre on the point. A tap on the map reaches onTap(GeoPoint, MapView), which
// hands a tap on a marker on to onTap(index).
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class ItemizedOverlay extends Overlay {

    private final Drawable marker;
    private final List<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView map) {
        this.marker = marker;
    }

    public void addItem(List<OverlayItem> items) {
        this.items.addAll(items);
    }

    /** Where the marker of the item at this point shows on the map. */
    private Rect bounds(MapView map, GeoPoint point) {
        Point at = map.toPixels(point);
        Rect size = marker.getBounds();
        return new Rect(at.x - size.width() / 2, at.y - size.height(), at.x + size.width() / 2, at.y);
    }

    @Override
    void draw(Canvas canvas, MapView map) {
        for (OverlayItem item : items) {
            marker.setBounds(bounds(map, item.getPoint()));
            marker.draw(canvas);
            marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        }
    }

    /** A marker was tapped. */
    protected boolean onTap(int index) {
        return false;
    }

    /** The map was tapped here: the topmost marker under the tap, if any, is tapped. */
    public boolean onTap(GeoPoint point, MapView map) {
        Point at = map.toPixels(point);
        for (int i = items.size() - 1; i >= 0; i--) {
            if (bounds(map, items.get(i).getPoint()).contains(at.x, at.y)) {
                return onTap(i);
            }
        }
        return false;
    }
}

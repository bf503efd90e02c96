// Stand-in for the old Baidu map SDK's MyLocationOverlay: the user's location as a dot in a circle
// of its accuracy, with a line towards its direction while the compass is on.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {

    private LocationData data;
    private boolean compass;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLocationOverlay(MapView map) {
        paint.setColor(0xFF1E88E5);
        paint.setStrokeWidth(3);
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    @Override
    void draw(Canvas canvas, MapView map) {
        if (data == null) {
            return;
        }
        Point at = map.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
        paint.setAlpha(60);
        // Circles stand in for Baidu's location icon. The halo is at least 12 pixels, because 50 m
        // at zoom 12 would give only about 1.3.
        canvas.drawCircle(at.x, at.y, Math.max(12, data.accuracy * map.pixelsPerMetre()), paint);
        paint.setAlpha(255);
        canvas.drawCircle(at.x, at.y, 8, paint);
        if (compass) {
            double angle = Math.toRadians(data.direction);
            canvas.drawLine(at.x, at.y, at.x + (float) (24 * Math.sin(angle)), at.y - (float) (24 * Math.cos(angle)), paint);
        }
    }
}

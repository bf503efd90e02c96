// Stand-in for Google Maps' MapView: a plain map without tiles that draws its GoogleMap's markers
// and, on a tap on one, shows its info window above it. The map is flat: at zoom z one degree is
// 256 * 2^z / 360 pixels either way.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {

    private static final int MARKER_RADIUS = 12;
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8F0E0);
        paint.setColor(0xFFD32F2F);
    }

    public GoogleMap getMap() {
        // This is never null here, while Google's getMap can return null when the map is not
        // ready.
        return map;
    }

    /** Where a marker's point is on the view: the tip of its pin. */
    private Point toPixels(Marker marker) {
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) / 360;
        return new Point(getWidth() / 2 + (int) Math.round((marker.getPosition().longitude - map.getCameraPosition().target.longitude) * scale),
                getHeight() / 2 - (int) Math.round((marker.getPosition().latitude - map.getCameraPosition().target.latitude) * scale));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Marker marker : map.markers) {
            Point at = toPixels(marker);
            canvas.drawCircle(at.x, at.y - MARKER_RADIUS, MARKER_RADIUS, paint);
        }
        super.dispatchDraw(canvas);
    }

    /** Shows the marker's info window above it, in place of the one shown; null hides it. */
    void showInfoWindow(Marker marker) {
        removeView(infoWindow);
        infoWindow = null;
        if (marker == null) {
            return;
        }
        GoogleMap.InfoWindowAdapter adapter = map.infoWindowAdapter;
        infoWindow = adapter == null ? null : adapter.getInfoWindow(marker);
        if (infoWindow == null && adapter != null) {
            infoWindow = adapter.getInfoContents(marker);
        }
        if (infoWindow == null) {
            infoWindow = new TextView(getContext());
            ((TextView) infoWindow).setText(marker.getTitle());
        }
        infoWindow.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        Point at = toPixels(marker);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = at.x - infoWindow.getMeasuredWidth() / 2;
        params.topMargin = at.y - 2 * MARKER_RADIUS - infoWindow.getMeasuredHeight();
        // The view is added live, so it takes touches and shows later changes, unlike Google's,
        // which draws the window once as an image.
        addView(infoWindow, params);
    }

    /** A tap on a marker shows its info window; a tap elsewhere hides it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags and pinches are ignored, so the camera moves only by code, not by touch as in
        // Google Maps.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < 10
                && Math.abs(event.getY() - downY) < 10) {
            Marker tapped = null;
            for (Marker marker : map.markers) {
                Point at = toPixels(marker);
                if (Math.hypot(event.getX() - at.x, event.getY() - (at.y - MARKER_RADIUS)) <= MARKER_RADIUS) {
                    tapped = marker;
                }
            }
            showInfoWindow(tapped);
        }
        return true;
    }
}

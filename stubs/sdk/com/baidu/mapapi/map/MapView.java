// Stand-in for the old Baidu map SDK's MapView: a plain map without tiles that keeps its centre,
// zoom, overlays and views placed at points, draws the overlays and hands taps to them. The map is
// flat: at zoom z one degree is 256 * 2^z / 360 pixels either way.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapView extends ViewGroup {

    /** A view at a point of the map (alignment 1: its top centre on the point), or at the map's top left. */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        public GeoPoint point;
        public int align;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            super(width, height);
            this.point = point;
            this.align = align;
        }
    }

    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickable;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private float downX;
    private float downY;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8F0E0);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setBuiltInZoomControls(boolean on) {
        // no zoom buttons are drawn here
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void onPause() {
    }

    public void onResume() {
        refresh();
    }

    public void onSaveInstanceState(Bundle state) {
        state.putIntArray("mapview", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
    }

    public void onRestoreInstanceState(Bundle state) {
        int[] saved = state.getIntArray("mapview");
        if (saved != null) {
            center = new GeoPoint(saved[0], saved[1]);
            zoom = saved[2];
            refresh();
        }
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    private double pixelsPerDegree() {
        // Unlike Baidu's Mercator map, latitude takes the same scale as longitude, so points far
        // from the equator are placed where a real map would not put them. At zoom 12 one degree
        // is 256 * 4096 / 360 ≈ 2913 pixels.
        return 256 * Math.pow(2, zoom) / 360;
    }

    float pixelsPerMetre() {
        return (float) (pixelsPerDegree() / 111320);
    }

    Point toPixels(GeoPoint point) {
        double scale = pixelsPerDegree() / 1E6;
        return new Point(getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - center.getLongitudeE6()) * scale),
                getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - center.getLatitudeE6()) * scale));
    }

    GeoPoint fromPixels(float x, float y) {
        double scale = 1E6 / pixelsPerDegree();
        return new GeoPoint(center.getLatitudeE6() + (int) Math.round((getHeight() / 2 - y) * scale),
                center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) * scale));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Point at = params.point == null ? new Point(0, 0) : toPixels(params.point);
            int x = params.align == 1 ? at.x - child.getMeasuredWidth() / 2 : at.x;
            child.layout(x, at.y, x + child.getMeasuredWidth(), at.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Overlay overlay : overlays) {
            overlay.draw(canvas, this);
        }
        super.dispatchDraw(canvas);
    }

    /** A touch that ends near where it began is a tap, for the overlays from the top down. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags and pinches do nothing here, so the map never pans or zooms by touch as Baidu's
        // does. Only a tap that moves under 10 pixels reaches the overlays, and only
        // ItemizedOverlays get it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && clickable && Math.abs(event.getX() - downX) < 10
                && Math.abs(event.getY() - downY) < 10) {
            GeoPoint point = fromPixels(event.getX(), event.getY());
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i) instanceof ItemizedOverlay && ((ItemizedOverlay) overlays.get(i)).onTap(point, this)) {
                    break;
                }
            }
        }
        return true;
    }
}

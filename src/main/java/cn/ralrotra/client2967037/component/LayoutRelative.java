/*
 * Feeds every touch that passes down through it to a GestureDetector with RelativeGestureListener,
 * and never takes the touch from its children. Its private scroll state is reached through the
 * static accessors.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.RelativeGestureListener;

/**
 * A screen's root layout; its gesture listener watches the touches that pass through it while
 * touch and scrolling are enabled.
 */
public class LayoutRelative extends RelativeLayout {

    /**
     * Both flags start on. setTouchable changes only touchEnabled.
     */
    public boolean touchEnabled = true;
    public boolean scrollEnabled = true;
    private boolean scrolling;
    private Object scrollListener;
    private GestureDetector detector;

    public LayoutRelative(Context context) {
        super(context);
        detector = new GestureDetector(context, new RelativeGestureListener(this));
    }

    public void setTouchable(boolean touchable) {
        touchEnabled = touchable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps the event going to the children, so the detector only watches.
        detector.onTouchEvent(event);
        return false;
    }

    public static void setScrolling(LayoutRelative layout, boolean scrolling) {
        layout.scrolling = scrolling;
    }

    public static boolean isScrolling(LayoutRelative layout) {
        return layout.scrolling;
    }

    public static Object getScrollListener(LayoutRelative layout) {
        return layout.scrollListener;
    }
}

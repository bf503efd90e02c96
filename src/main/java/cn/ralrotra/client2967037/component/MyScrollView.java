/*
 * Tracks the pull at the top in dispatchTouchEvent, before the ScrollView handles each event, and
 * resets it when the touch ends.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that tells how far it is pulled down at its top: offset is that distance in pixels
 * as a negative number, 0 when it is not pulled. While pulled, it takes the touches from its
 * children, so its own touch listener follows the pull.
 */
public class MyScrollView extends ScrollView {

    public int offset;
    private float startY;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The pull is measured from where the touch reached the top.
        if (event.getAction() == MotionEvent.ACTION_DOWN || getScrollY() > 0) {
            // While the view is scrolled down, startY follows every event, so once the view
            // reaches the top startY is the point where it did.
            startY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moving the finger down from a startY of 300 to 420 gives -120. Moving up gives a
            // positive number, which is kept at 0.
            offset = Math.min(0, (int) (startY - event.getY()));
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The offset is reset only after the ScrollView has handled the up or cancel event, so
            // interception during that event still sees the pull.
            offset = 0;
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Any negative offset takes the touch from the children.
        return offset < 0 || super.onInterceptTouchEvent(event);
    }
}

/*
 * Wraps FrameLayout's layout pass so that the two handle views, found by id, return to the tops
 * they had before the pass.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ralrotra.client2967037.R;

/**
 * HTML mode's screen: lays its views out as a FrameLayout does, but while its size stays, the back
 * and toolbar handles keep their height on later passes, so that handles the user dragged stay there.
 */
public class HandleFrameLayout extends FrameLayout {

    public HandleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View back = findViewById(R.id.html_back_handle);
        View tools = findViewById(R.id.html_toolbar_handle);
        // This holds only when the back handle has been laid out before and the bounds did not
        // change. On the first pass or after a resize, both handles keep the places FrameLayout
        // gives them.
        boolean placed = back.isLaidOut() && !changed;
        int backTop = back.getTop();
        int toolsTop = tools.getTop();
        super.onLayout(changed, left, top, right, bottom);
        if (placed) {
            // Each handle is shifted by the difference: a handle at 400 that the pass put back at
            // 120 moves down by 280.
            back.offsetTopAndBottom(backTop - back.getTop());
            tools.offsetTopAndBottom(toolsTop - tools.getTop());
        }
    }
}

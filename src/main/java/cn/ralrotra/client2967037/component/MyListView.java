/*
 * Measures as PagedListView would under a parent with no height limit, so it reports the height of
 * all its rows. It keeps PagedListView's isLastPage flag.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list as tall as all its rows, for a page that scrolls as a whole.
 */
public class MyListView extends PagedListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This uses the same AT_MOST spec as MyGridView. The shift keeps the size out of the
        // spec's mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

/*
 * Adds next and previous steps to a Gallery. Both post their work to the view's queue, so the
 * selection changes on the UI thread.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The pictures of a gallery module, side by side.
 */
public class MyGallery extends Gallery {

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Steps to the next picture, if any; may be called from any thread. */
    public void next() {
        post(() -> {
            // The bounds are checked when the posted code runs, so next does nothing at the last
            // picture. The true argument animates the move.
            if (getSelectedItemPosition() < getCount() - 1) {
                setSelection(getSelectedItemPosition() + 1, true);
            }
        });
    }

    /** Steps to the previous picture, if any; may be called from any thread. */
    public void previous() {
        post(() -> {
            if (getSelectedItemPosition() > 0) {
                setSelection(getSelectedItemPosition() - 1, true);
            }
        });
    }
}

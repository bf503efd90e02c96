/*
 * An ImageView that adjusts its bounds, so its height follows the picture's aspect ratio instead
 * of leaving space around it.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of an image module, as wide as the screen.
 */
public class FrameImageView extends ImageView {

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}

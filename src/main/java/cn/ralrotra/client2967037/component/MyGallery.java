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
}

/*
 * A plain TextView with a public hasMore flag. The flag is false until other code sets it, and
 * this class never reads it.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The row under a list that loads its next page when tapped; hasMore tells that there is one.
 */
public class LoadMoreView extends TextView {

    public boolean hasMore;

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

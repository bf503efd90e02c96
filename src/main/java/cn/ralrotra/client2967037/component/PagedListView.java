/*
 * A ListView with a public isLastPage flag. The flag is false until paging code sets it, and this
 * class never reads it.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is loaded a page at a time: isLastPage is set once the last page is in.
 */
public class PagedListView extends ListView {

    public boolean isLastPage;

    public PagedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

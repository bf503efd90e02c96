package unnamed;

import android.widget.AbsListView;

/**
 * Hears a list's scrolling as its first visible row, visible row count and row count, e.g. to load
 * the next page at the end.
 */
public interface LastListScrollCallback extends AbsListView.OnScrollListener {

    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);

    @Override
    default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    default void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

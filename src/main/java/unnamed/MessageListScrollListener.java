/*
 * Scroll listener for the chat history that loads an older page when the top row is visible.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView listView;

    public MessageListScrollListener(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads only when pages remain, no load is running and the first visible row is 0. For
        // example, sitting at the top on page 1 of 3 advances to page 2 and starts the loader.
        if ((WeShopMessageHistroyListView.getPageIndex(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView)) && (!WeShopMessageHistroyListView.isLoading(this.listView)) && (firstVisibleItem == 0)) {
            WeShopMessageHistroyListView.incrementPageIndex(this.listView);
            // Set here, not only in the loader, so a repeated scroll event cannot start a second load.
            WeShopMessageHistroyListView.setLoading(this.listView, true);
            new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.listView)).start();
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

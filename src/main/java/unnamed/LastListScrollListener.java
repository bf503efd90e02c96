/*
 * Scroll callback for the latest-message list that loads the next page once the last item is
 * visible.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

/**
 * 最新消息列表的滚动监听器，当滑至底部时，触发加载下一页的线程
 */
public final class LastListScrollListener implements LastListScrollCallback {
    private WeShopMessageLastListView listView;

    public LastListScrollListener(WeShopMessageLastListView view) {
        this.listView = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All four must hold: the list overflows the screen, the last row is visible, pages remain
        // and no load is running. For example, first 15, visible 5 and total 20 at page 1 of 3
        // trigger a load of page 2.
        if ((visibleItemCount < totalItemCount) &&
                (firstVisibleItem + visibleItemCount == totalItemCount) &&
                (WeShopMessageLastListView.getPageIndex(listView) <
                        WeShopMessageLastListView.getPageCount(listView)) &&
                (!WeShopMessageLastListView.isLoading(listView))) {
            WeShopMessageLastListView.incrementPageIndex(listView);
            // Set here, not only in the loader, so a repeated scroll event cannot start a second load.
            WeShopMessageLastListView.setLoading(listView, true);
            //滑到底部加载动画
            WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
            //加载聊天信息
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}

package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * Loads a further page of friend activity, 20 entries per page, for the page number the view
 * holds. It updates the page counters and the footer's more flag from the reply and removes
 * unusable entries. After two seconds it posts LoadMoreApplyRunnable on the view's handler to
 * append them. On failure it posts FriendDynamicRefreshRunnable instead.
 */
public final class FriendDynamicLoadMoreTask implements Runnable {
  /**
   * Package-visible so LoadMoreApplyRunnable can reach the same view.
   */
  final WeShopFriendDynamicView view;

  public FriendDynamicLoadMoreTask(WeShopFriendDynamicView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      BaseActivity activity = WeShopFriendDynamicView.getActivity(this.view);
      int currentPage = WeShopFriendDynamicView.getCurrentPage(this.view);
      FriendDynamicResult result = ApiClient.fetchFriendDynamic(activity, currentPage, 20);
      if (result.status.success) {
        WeShopFriendDynamicView.setCurrentPage(this.view, result.page.currentPage);
        WeShopFriendDynamicView.setTotalPages(this.view, result.page.totalPages);
        // The flag is true whenever the current page differs from the total, e.g. page 2 of 5
        // gives true and page 5 of 5 gives false.
        if (WeShopFriendDynamicView.getCurrentPage(this.view) != WeShopFriendDynamicView.getTotalPages(this.view))
          WeShopFriendDynamicView.getFooter(this.view).hasMore = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).hasMore = false;
        // drop type-4 entries that have no link
        for (int i = 0;i < result.items.size(); ++i) {
          FeedItem feedItem = (FeedItem) result.items.get(i);
          if ((feedItem.type == 4) && (feedItem.content.link == null)) {
            result.items.remove(i);
            // Stepping back keeps the index on the entry that shifted into the removed slot, e.g.
            // after removing index 3 the old index 4 is checked next as index 3.
            --i;
          }
        }
        // The counters and footer are already updated here; only the appending of items waits the
        // two seconds.
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new LoadMoreApplyRunnable(this, result), 2000L);
      } else {
        WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicRefreshRunnable(this.view));
      }
    } catch (Exception e) {
      // On an error or an unsuccessful status the list stays as it was and only the load ends.
      e.printStackTrace();
      WeShopFriendDynamicView.getHandler(this.view).post(new FriendDynamicRefreshRunnable(this.view));
    }
  }
}

package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * Reloads the first page of friend activity, 20 entries per page, and sets the page counters and
 * footer's more flag from the reply. After two seconds it posts FriendDynamicApplyRunnable to
 * replace the list. On failure it posts FriendDynamicRefreshRunnable. Unlike the load-more path,
 * it filters out no entries.
 */
public final class FriendDynamicRefreshTask implements Runnable {
  /**
   * Package-visible so FriendDynamicApplyRunnable can reach the same view.
   */
  final WeShopFriendDynamicView view;

  public FriendDynamicRefreshTask(WeShopFriendDynamicView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    try {
      BaseActivity activity = WeShopFriendDynamicView.getActivity(this.view);
      FriendDynamicResult result = ApiClient.fetchFriendDynamic(activity, 1, 20);
      if (result.status.success) {
        WeShopFriendDynamicView.setCurrentPage(this.view, result.page.currentPage);
        WeShopFriendDynamicView.setTotalPages(this.view, result.page.totalPages);
        // A single page, e.g. page 1 of 1, turns the more flag off.
        if (WeShopFriendDynamicView.getCurrentPage(this.view) != WeShopFriendDynamicView.getTotalPages(this.view))
          WeShopFriendDynamicView.getFooter(this.view).hasMore = true;
        else
          WeShopFriendDynamicView.getFooter(this.view).hasMore = false;
        WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicApplyRunnable(this, result), 2000L);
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

package unnamed;

import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * Applies a first-page refresh on the view's handler: resets the page to 1, clears the old items
 * and swaps in the new ones, then redraws and ends the load state.
 */
final class FriendDynamicApplyRunnable implements Runnable {
  private FriendDynamicRefreshTask task;
  private FriendDynamicResult result;

  FriendDynamicApplyRunnable(FriendDynamicRefreshTask paramFriendDynamicRefreshTask, FriendDynamicResult paramFriendDynamicResult) {
    this.task = paramFriendDynamicRefreshTask;
    this.result = paramFriendDynamicResult;
  }

  @Override
  public final void run() {
    WeShopFriendDynamicView.setCurrentPage(this.task.view, 1);
    WeShopFriendDynamicView.getItems(this.task.view).clear();
    WeShopFriendDynamicView.setItems(this.task.view, this.result.items);
    // The adapter is pointed at the new list again; otherwise it would keep the list that was just
    // cleared.
    WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getItems(this.task.view);
    WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
    WeShopFriendDynamicView.onLoadFinished(this.task.view);
  }
}

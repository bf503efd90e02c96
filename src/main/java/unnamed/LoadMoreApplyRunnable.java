package unnamed;

import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * Applies a load-more result on the view's handler: appends the new entries to the view's list,
 * points the adapter at that list, redraws and ends the load state.
 */
final class LoadMoreApplyRunnable implements Runnable {
  private FriendDynamicLoadMoreTask task;
  private FriendDynamicResult result;

  LoadMoreApplyRunnable(FriendDynamicLoadMoreTask paramFriendDynamicLoadMoreTask, FriendDynamicResult paramFriendDynamicResult) {
    this.task = paramFriendDynamicLoadMoreTask;
    this.result = paramFriendDynamicResult;
  }

  @Override
  public final void run() {
    // An empty page appends nothing, but the list is still redrawn and loading still ends.
    if (this.result.items.size() > 0)
      WeShopFriendDynamicView.getItems(this.task.view).addAll(this.result.items);
    WeShopFriendDynamicView.getAdapter(this.task.view).items = WeShopFriendDynamicView.getItems(this.task.view);
    WeShopFriendDynamicView.getAdapter(this.task.view).notifyDataSetChanged();
    WeShopFriendDynamicView.onLoadFinished(this.task.view);
  }
}

package unnamed;

import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * Posted to the view's handler when a friend activity request throws or returns an unsuccessful
 * status. It only ends the view's load state and leaves the items unchanged.
 */
public final class FriendDynamicRefreshRunnable implements Runnable {
  private WeShopFriendDynamicView view;

  public FriendDynamicRefreshRunnable(WeShopFriendDynamicView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    WeShopFriendDynamicView.onLoadFinished(this.view);
  }
}

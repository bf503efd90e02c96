package unnamed;

import cn.ralrotra.client2967037.view.WeShopFinishView;

/**
 * When the message list refreshes, sets result code 1 on the finish view's activity, so a caller
 * that started it for a result receives 1.
 */
public final class FinishListener implements MessageListRefreshCallback {
  private WeShopFinishView view;

  public FinishListener(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onRefresh() {
    WeShopFinishView.getActivity(this.view).setResult(1);
  }
}

package unnamed;

import cn.ralrotra.client2967037.view.WeShopFinishView;

/**
 * Sets result code 1 on the finish view's activity only when the message list reports 4; any other
 * value leaves the result as it is.
 */
public final class StatusResultListener implements MessageListResultCallback {
  private WeShopFinishView view;

  public StatusResultListener(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onResult(int paramInt) {
    if (paramInt == 4) {
      WeShopFinishView.getActivity(this.view).setResult(1);
    }
  }
}

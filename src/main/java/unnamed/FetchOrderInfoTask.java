/*
 * Worker-thread request made after the quantity dialog is confirmed. It calls
 * ApiClient.fetchOrderInfo with the shop id, the pending count, the receiver id and the sku id.
 * The result is then posted to the view's handler as FetchOrderInfoResultTask, so every view
 * update runs there.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class FetchOrderInfoTask
  implements Runnable
{
  FetchOrderInfoTask(DialogConfirmClickListener i)
  {
    this.owner = i;
  }

  @Override
  public final void run() {
    try
    {
      OrderResponse result = ApiClient.fetchOrderInfo(WeShopOrderSubmitView.getActivity(this.owner.owner.view), WeShopOrderSubmitView.getItem(this.owner.owner.view).shopId, WeShopOrderSubmitView.getNewBuyCount(this.owner.owner.view), WeShopOrderSubmitView.getReceiverId(this.owner.owner.view), WeShopOrderSubmitView.getItem(this.owner.owner.view).skuId);
      WeShopOrderSubmitView.getHandler(this.owner.owner.view).post(new FetchOrderInfoResultTask(this, result));
    } catch (Exception e) {
      // A failure shows a network error. The count-changed flag stays set and the committed buy
      // count is not updated.
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopOrderSubmitView.getActivity(this.owner.owner.view));
    }
  }

  final DialogConfirmClickListener owner;
}

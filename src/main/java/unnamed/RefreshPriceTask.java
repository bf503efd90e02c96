/*
 * Worker-thread request started by ReceiverResultListener when the region changes. It fetches
 * order info for the view's buy count and the new receiver id, then posts the result as
 * RefreshPriceResultTask. A failure is only printed, so the shown prices stay unchanged.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class RefreshPriceTask
  implements Runnable
{
  RefreshPriceTask(ReceiverResultListener a)
  {
    this.owner = a;
  }

  @Override
  public final void run() {
    try {
      OrderResponse result = ApiClient.fetchOrderInfo(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getItem(this.owner.view).shopId, WeShopOrderSubmitView.getBuyCount(this.owner.view), WeShopOrderSubmitView.getReceiverId(this.owner.view), WeShopOrderSubmitView.getItem(this.owner.view).skuId);
      WeShopOrderSubmitView.getHandler(this.owner.view).post(new RefreshPriceResultTask(this, result));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final ReceiverResultListener owner;
}

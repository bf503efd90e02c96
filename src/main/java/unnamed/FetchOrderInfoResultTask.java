/*
 * Applies the order info fetched after a quantity change, running on the view's handler. On
 * success it stores the response and sets the delivery fee and discount from their default items.
 * If the count-changed flag is still set, it recomputes the total from the pending count, then
 * commits that count to the item and to the count view. On failure it shows the server's status
 * message and changes nothing.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class FetchOrderInfoResultTask
  implements Runnable
{
  FetchOrderInfoResultTask(FetchOrderInfoTask task, OrderResponse result)
  {
    this.task = task;
    this.response = result;
  }

  @Override
  public final void run() {
    if (this.response.status.success) {
      WeShopOrderSubmitView.setOrderInfo(this.task.owner.owner.view, this.response);
      // A delivery count of zero, or a missing or empty default value, sets the fee to zero
      // instead of parsing.
      if ((this.response.deliveryInfo.count > 0) && (this.response.deliveryInfo.defaultItem != null) && (this.response.deliveryInfo.defaultItem.value != null) && (!this.response.deliveryInfo.defaultItem.value.equals(""))) {
        WeShopOrderSubmitView.setDeliveryFee(this.task.owner.owner.view, Double.parseDouble(this.response.deliveryInfo.defaultItem.value));
      }
      else {
        WeShopOrderSubmitView.setDeliveryFee(this.task.owner.owner.view, 0.0D);
      }
      // The discount falls back to zero when there is no discount info, no default item or no
      // value.
      if ((this.response.discountInfo != null) && (this.response.discountInfo.defaultItem != null) && (this.response.discountInfo.defaultItem.value != null) && (!this.response.discountInfo.defaultItem.value.equals(""))) {
        WeShopOrderSubmitView.setDiscount(this.task.owner.owner.view, Double.parseDouble(this.response.discountInfo.defaultItem.value));
      }
      else
        WeShopOrderSubmitView.setDiscount(this.task.owner.owner.view, 0.0D);
      if (WeShopOrderSubmitView.isCountChanged(this.task.owner.owner.view)) {
        WeShopOrderSubmitView.setCountChanged(this.task.owner.owner.view, false);

        // Total = unit price × pending count − discount + delivery fee; e.g. price 12.50, count 2,
        // discount 3 and fee 5 give 25 − 3 + 5 = 27.
        WeShopOrderSubmitView.setTotalPrice(this.task.owner.owner.view, Double.parseDouble(WeShopOrderSubmitView.getItem(this.task.owner.owner.view).price.value) * WeShopOrderSubmitView.getNewBuyCount(this.task.owner.owner.view) - WeShopOrderSubmitView.getDiscount(this.task.owner.owner.view) + WeShopOrderSubmitView.getDeliveryFee(this.task.owner.owner.view));

        // Drawn with two decimals after the price prefix, so 27 shows as 27.00.
        WeShopOrderSubmitView.getTotalPriceView(this.task.owner.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.owner.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.owner.view)) }));
        // Only here does the pending count become the item's buy count, which OrderSubmitTask
        // later sends.
        WeShopOrderSubmitView.getItem(this.task.owner.owner.view).buyCount = WeShopOrderSubmitView.getNewBuyCount(this.task.owner.owner.view);
        WeShopOrderSubmitView.getBuyCountView(this.task.owner.owner.view).setText("" + WeShopOrderSubmitView.getNewBuyCount(this.task.owner.owner.view));
      }
    } else {
      WeShopOrderSubmitView.showMessage(this.task.owner.owner.view, WeShopOrderSubmitView.getActivity(this.task.owner.owner.view), this.response.status.message);
    }
  }

  private FetchOrderInfoTask task;
  private OrderResponse response;
}

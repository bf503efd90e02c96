/*
 * Applies the order info fetched after the receiver region changes. Unlike
 * FetchOrderInfoResultTask, it adjusts the running total rather than recomputing it. For the
 * delivery fee and the discount alike, it reverts the old amount, stores the new one, applies it
 * and redraws the total. A part whose default value is missing or empty keeps its old amount and
 * leaves the total as it was. A failed status shows the server message.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class RefreshPriceResultTask
  implements Runnable
{
  RefreshPriceResultTask(RefreshPriceTask task, OrderResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    if (this.response.status.success) {
      WeShopOrderSubmitView.setOrderInfo(this.task.owner.view, this.response);
      if ((this.response.deliveryInfo.count > 0) && (this.response.deliveryInfo.defaultItem != null) && (this.response.deliveryInfo.defaultItem.value != null) && (!this.response.deliveryInfo.defaultItem.value.equals(""))) {
        // Swap the old delivery fee for the new one in the total
        WeShopOrderSubmitView.revertAmount(this.task.owner.view, WeShopOrderSubmitView.getDeliveryFee(this.task.owner.view));
        WeShopOrderSubmitView.setDeliveryFee(this.task.owner.view, Double.parseDouble(this.response.deliveryInfo.defaultItem.value));
        WeShopOrderSubmitView.applyAmount(this.task.owner.view, WeShopOrderSubmitView.getDeliveryFee(this.task.owner.view));

        // The total is redrawn after each swap, so one run can draw it twice.
        WeShopOrderSubmitView.getTotalPriceView(this.task.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.view)) }));
      }
      // Unlike the delivery block, this one checks discountInfo itself for null and does not
      // require a count above zero.
      if ((this.response.discountInfo != null) && (this.response.discountInfo.defaultItem != null) && (this.response.discountInfo.defaultItem.value != null) && (!this.response.discountInfo.defaultItem.value.equals(""))) {
        WeShopOrderSubmitView.revertAmount(this.task.owner.view, WeShopOrderSubmitView.getDiscount(this.task.owner.view));
        WeShopOrderSubmitView.setDiscount(this.task.owner.view, Double.parseDouble(this.response.discountInfo.defaultItem.value));
        WeShopOrderSubmitView.applyAmount(this.task.owner.view, WeShopOrderSubmitView.getDiscount(this.task.owner.view));

        WeShopOrderSubmitView.getTotalPriceView(this.task.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.task.owner.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.task.owner.view)) }));
      }
    } else {
      // Nothing stored is changed on failure, so fee, discount and total keep their earlier
      // values.
      WeShopOrderSubmitView.showMessage(this.task.owner.view, WeShopOrderSubmitView.getActivity(this.task.owner.view), this.response.status.message);
    }
  }

  private RefreshPriceTask task;
  private OrderResponse response;
}

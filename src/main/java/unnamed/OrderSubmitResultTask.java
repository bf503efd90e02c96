/*
 * Posted to the view's handler when an order submit is rejected; it shows the response's status
 * message on the order screen's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask
  implements Runnable
{
  OrderSubmitResultTask(OrderSubmitTask task, OrderSubmitResponse result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run() {
    WeShopOrderSubmitView.showMessage(this.task.context.orderView, WeShopOrderSubmitView.getActivity(this.task.context.orderView), this.result.status.message);
  }

  private OrderSubmitTask task;
  private OrderSubmitResponse result;
}

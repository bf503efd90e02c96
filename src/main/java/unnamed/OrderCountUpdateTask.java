/*
 * Applies fetched order counts to the user-info view on the UI handler. It hides the count loading
 * indicator, then shows or hides five badges. Each badge follows one rule: a count above zero
 * shows the badge with the number as its text, and zero or below hides it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

final class OrderCountUpdateTask
  implements Runnable
{
  private OrderCountFetchTask task;
  private OrderCountResult result;

  OrderCountUpdateTask(OrderCountFetchTask paramOrderCountFetchTask, OrderCountResult paramOrderCountResult)
  {
    this.task = paramOrderCountFetchTask;
    this.result = paramOrderCountResult;
  }

  @Override
  public final void run()
  {
    // The indicator is hidden first and on every path, even when all counts are zero.
    WeShopUserInfoView.getOrderCountProgress(this.task.view).setVisibility(View.GONE);
    // For example, an unpaidCount of 3 shows the badge reading 3, while 0 hides it and leaves its
    // old text in place.
    if (this.result.unpaidCount > 0)
    {
      WeShopUserInfoView.getUnpaidBadge(this.task.view).setVisibility(View.VISIBLE);
      // Joining with an empty string produces a String; passing the int straight to setText would
      // be taken as a resource id.
      WeShopUserInfoView.getUnpaidBadge(this.task.view).setText("" + this.result.unpaidCount);
    }
    else
    {
      WeShopUserInfoView.getUnpaidBadge(this.task.view).setVisibility(View.GONE);
    }
    if (this.result.unshippedCount > 0)
    {
      WeShopUserInfoView.getUnshippedBadge(this.task.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getUnshippedBadge(this.task.view).setText("" + this.result.unshippedCount);
    }
    else
    {
      WeShopUserInfoView.getUnshippedBadge(this.task.view).setVisibility(View.GONE);
    }
    if (this.result.unreceivedCount > 0)
    {
      WeShopUserInfoView.getUnreceivedBadge(this.task.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getUnreceivedBadge(this.task.view).setText("" + this.result.unreceivedCount);
    }
    else
    {
      WeShopUserInfoView.getUnreceivedBadge(this.task.view).setVisibility(View.GONE);
    }
    if (this.result.uncommentedCount > 0)
    {
      WeShopUserInfoView.getUncommentedBadge(this.task.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getUncommentedBadge(this.task.view).setText("" + this.result.uncommentedCount);
    }
    else
    {
      WeShopUserInfoView.getUncommentedBadge(this.task.view).setVisibility(View.GONE);
    }
    if (this.result.refundCount > 0)
    {
      WeShopUserInfoView.getRefundBadge(this.task.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getRefundBadge(this.task.view).setText("" + this.result.refundCount);
    }
    else
    {
      WeShopUserInfoView.getRefundBadge(this.task.view).setVisibility(View.GONE);
    }
  }
}

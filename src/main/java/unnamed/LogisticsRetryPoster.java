/*
 * Shows the failed logistics response's status message in the logistics view's message dialog. It
 * reaches both the view and the response through the LogisticsResultPoster that posted it.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

final class LogisticsRetryPoster
  implements Runnable
{
  private LogisticsResultPoster outer;

  LogisticsRetryPoster(LogisticsResultPoster paramLogisticsResultPoster)
  {
    this.outer = paramLogisticsResultPoster;
  }

  @Override
  public final void run()
  {
    WeShopLogisticView.showMessageDialog(this.outer.task.outer.view, WeShopLogisticView.getActivity(this.outer.task.outer.view), this.outer.response.status.message);
  }
}

/*
 * Fetches, on a worker thread, the logistics for the clicked item's actionParam. It reaches both
 * the logistics view and the ActionItem through the click listener, dismisses the view's progress
 * dialog once the call returns, and hands the response to LogisticsResultPoster.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

final class LogisticsLoadTask
  implements Runnable
{
  final LogisticsItemClickListener outer;

  LogisticsLoadTask(LogisticsItemClickListener paramLogisticsItemClickListener)
  {
    this.outer = paramLogisticsItemClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      // If this call throws, nothing is posted, so the list keeps its previous contents.
      LogisticsResponse localLogisticsResponse = ApiClient.getLogistics(WeShopLogisticView.getActivity(this.outer.view), this.outer.item.actionParam);
      WeShopLogisticView.getProgressDialog(this.outer.view).dismiss();
      // The result is handed to the view's handler. Exceptions dismiss the dialog and show a
      // network error.
      WeShopLogisticView.getHandler(this.outer.view).post(new LogisticsResultPoster(this, localLogisticsResponse));
      return;
    }
    catch (Exception localException)
    {
      WeShopLogisticView.getProgressDialog(this.outer.view).dismiss();
      localException.printStackTrace();
      ActionLauncher.showNetworkError(WeShopLogisticView.getActivity(this.outer.view));
    }
  }
}

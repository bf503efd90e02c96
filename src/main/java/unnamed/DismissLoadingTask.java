/*
 * Runnable that dismisses the progress dialog of the personal center view, reaching it through the
 * given ReviewListLoadTask's view when it runs.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class DismissLoadingTask
  implements Runnable
{
  DismissLoadingTask(ReviewListLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }

  private ReviewListLoadTask task;
}

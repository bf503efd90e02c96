/*
 * Runnable that builds the request from the personal center module's command plus kid=4 and the
 * view's current page. It then posts ReviewListResultTask with the reply, or DismissLoadingTask,
 * to the view's handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Loads one page of 20 entries for the kid=4 list on a worker thread.
 */
public final class ReviewListLoadTask
  implements Runnable
{
  public ReviewListLoadTask(WeShopPersonalCenterView h)
  {
    this.view = h;
  }

  @Override
  public final void run() {
    try {
      String cmd = WeShopPersonalCenterView.getModule(this.view).command + "&kid=4";
      // The page index sent is the one the view holds now; ReviewListResultTask later overwrites
      // it with the server's value.
      HomePageResult result = ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(this.view), cmd, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
      // An unsuccessful status, like an exception, only closes the loading dialog.
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new ReviewListResultTask(this, result));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new DismissLoadingTask(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new DismissLoadingTask(this));
      e.printStackTrace();
    }
  }

  final WeShopPersonalCenterView view;
}

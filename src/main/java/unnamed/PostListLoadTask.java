/*
 * Runnable that fetches one page of the personal center module's list. It appends kid=3 to the
 * module command and asks for 20 entries at the view's current page index. A successful reply goes
 * to PersonalCenterUpdateRunnable on the view's handler. Any other outcome posts
 * PersonalCenterDismissRunnable, so the UI changes only through that handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Like ReviewListLoadTask, but for the kid=3 list, using its own page index and its own result and
 * dismiss runnables.
 */
public final class PostListLoadTask
  implements Runnable
{
  public PostListLoadTask(WeShopPersonalCenterView h)
  {
    this.view = h;
  }

  @Override
  public final void run() {
    try {
      String cmd = WeShopPersonalCenterView.getModule(this.view).command + "&kid=3";
      HomePageResult result = ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(this.view), cmd, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
      // An unsuccessful status, like an exception, only closes the loading dialog.
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateRunnable(this, result));
      else
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissRunnable(this));
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterDismissRunnable(this));
      e.printStackTrace();
    }
  }

  final WeShopPersonalCenterView view;
}

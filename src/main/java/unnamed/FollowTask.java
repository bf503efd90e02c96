/*
 * Worker side of following a user: run sends the command from the shown user's module, then hands
 * a successful response to FollowResultTask.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Sends the like command on a worker thread; only a successful response gets posted to update the
 * view.
 */
public final class FollowTask
  implements Runnable
{
  public FollowTask(WeShopPersonalCenterView v)
  {
    this.view = v;
  }

  @Override
  public final void run() {
    try {
      ApiResponse response = ApiClient.follow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserInfo(this.view).module.command);
      // Posting through the view's handler moves the view updates onto the handler's thread; a
      // failed status posts nothing.
      if (response.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new FollowResultTask(this, response));
    }
    catch (Exception e)
    {
      // A failure is only logged and the view stays unchanged.
      e.printStackTrace();
    }
  }

  final WeShopPersonalCenterView view;
}

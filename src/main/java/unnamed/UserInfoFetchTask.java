/*
 * Fetches user info on a background thread. Only when the status reports success does it post the
 * result to the view's UI handler for UserInfoUpdateTask to apply. A failed status or any
 * exception leaves the view unchanged; exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

final class UserInfoFetchTask
  implements Runnable
{
  final UserInfoActivityResultHandler listener;

  UserInfoFetchTask(UserInfoActivityResultHandler paramUserInfoActivityResultHandler)
  {
    this.listener = paramUserInfoActivityResultHandler;
  }

  @Override
  public final void run()
  {
    try
    {
      UserInfoResult localResult = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
      if (localResult.status.success)
        WeShopUserInfoView.getUiHandler(this.listener.view).post(new UserInfoUpdateTask(this, localResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

/*
 * Reacts when a screen started with request code 60234, such as one opened by MessageOpenTask in
 * mode 1, returns to the user-info view. Result code 10099 with isFromUserInfo set finishes the
 * host activity. The two pending-type checks still run afterwards, even when the activity was
 * finished.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class UserInfoActivityResultHandler
  implements ActivityResultListener
{
  final WeShopUserInfoView view;

  public UserInfoActivityResultHandler(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 60234)
    {
      if ((paramInt2 == 10099) && (paramIntent != null) && (paramIntent.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      // The pending type was stored by UserInfoMenuClickListener before launching. 200009 refetches
      // member info on a new thread.
      if (WeShopUserInfoView.getPendingActionType(this.view) == 232)
        WeShopUserInfoView.refreshUserInfo(this.view);
      if (WeShopUserInfoView.getPendingActionType(this.view) == 200009)
        new Thread(new UserInfoFetchTask(this)).start();
    }
  }
}

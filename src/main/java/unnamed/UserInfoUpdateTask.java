/*
 * Applies fetched member info on the UI thread and stores it on the view. It shows the member
 * layout and its action only when both the info and its action are non-null; otherwise it hides
 * the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

final class UserInfoUpdateTask
  implements Runnable
{
  private UserInfoFetchTask task;
  private UserInfoResult info;

  UserInfoUpdateTask(UserInfoFetchTask paramUserInfoFetchTask, UserInfoResult paramUserInfoResult)
  {
    this.task = paramUserInfoFetchTask;
    this.info = paramUserInfoResult;
  }

  @Override
  public final void run()
  {
    // The stored value is read back in the checks below, so a null memberInfo from the server
    // replaces the old one and hides the layout.
    WeShopUserInfoView.setMemberInfo(this.task.listener.view, this.info.memberInfo);
    if ((WeShopUserInfoView.getMemberInfo(this.task.listener.view) != null) && (WeShopUserInfoView.getMemberInfo(this.task.listener.view).action != null))
    {
      WeShopUserInfoView.getMemberLayout(this.task.listener.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView localWeShopUserInfoView = this.task.listener.view;
      localWeShopUserInfoView.showMemberAction(WeShopUserInfoView.getMemberInfo(this.task.listener.view).action, WeShopUserInfoView.getMemberInfo(this.task.listener.view).action.actionId);
      return;
    }
    WeShopUserInfoView.getMemberLayout(this.task.listener.view).setVisibility(View.GONE);
  }
}

/*
 * Each menu row gets its own listener with a fixed action type. A click builds a fresh ActionItem
 * carrying only that type, records the type on the view, then launches the item through
 * ActionLauncher with the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Opens an action of the given type from the account page's menu.
 */
public final class UserInfoMenuClickListener
  implements View.OnClickListener
{
  private int actionType;
  private WeShopUserInfoView view;

  public UserInfoMenuClickListener(WeShopUserInfoView paramWeShopUserInfoView, int paramInt)
  {
    this.view = paramWeShopUserInfoView;
    this.actionType = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = this.actionType;
    // It is stored before launching so UserInfoActivityResultHandler can act on it when request
    // 60234 returns.
    WeShopUserInfoView.setPendingActionType(this.view, this.actionType);
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), localActionItem, null);
  }
}

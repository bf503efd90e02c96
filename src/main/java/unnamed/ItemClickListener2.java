package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * The int held here is used as the action type itself, not as a list index.
 */
public final class ItemClickListener2
  implements View.OnClickListener
{
  private int position;
  private WeShopUserInfoView view;

  public ItemClickListener2(WeShopUserInfoView paramWeShopUserInfoView, int paramInt)
  {
    this.view = paramWeShopUserInfoView;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    int i = this.position;
    localActionItem.type = i;
    // It is stored before launching so UserInfoActivityResultHandler can act on it when request
    // 60234 returns.
    WeShopUserInfoView.setPendingActionType(this.view, this.position);
    BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
    ActionLauncher.launch(localBaseActivity, localActionItem, null);
  }
}

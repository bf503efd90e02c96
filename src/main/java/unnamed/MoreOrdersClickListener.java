/*
 * On a tap, launches the feed item's order-section "more" action from the user info view, forcing
 * its type to 200010 first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class MoreOrdersClickListener
  implements View.OnClickListener
{
  private FeedItem item;
  private WeShopUserInfoView view;

  public MoreOrdersClickListener(WeShopUserInfoView paramWeShopUserInfoView, FeedItem paramFeedItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramFeedItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // moreAction is changed in place to type 200010. The stored item keeps that type after the
    // launch.
    ActionItem localActionItem = this.item.orderSection.moreAction;
    localActionItem.type = 200010;
    // The activity comes from the view's static accessor, and no callback is passed (null).
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.item.orderSection.moreAction, null);
  }
}

/*
 * Opens the action of the first product in a feed item's order section when the bound view is
 * tapped, using the user-info view's activity. The list needs at least one product, or get(0)
 * throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class FirstOrderClickListener
  implements View.OnClickListener
{
  private FeedItem item;
  private WeShopUserInfoView view;

  public FirstOrderClickListener(WeShopUserInfoView paramWeShopUserInfoView, FeedItem paramFeedItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramFeedItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ProductInfo)this.item.orderSection.products.get(0)).action, null);
  }
}

/*
 * Opens the action of the second product in a feed item's order section when the bound view is
 * tapped. The list needs at least two products, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class SecondOrderClickListener
  implements View.OnClickListener
{
  private FeedItem item;
  private WeShopUserInfoView view;

  public SecondOrderClickListener(WeShopUserInfoView paramWeShopUserInfoView, FeedItem paramFeedItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramFeedItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ProductInfo)this.item.orderSection.products.get(1)).action, null);
  }
}

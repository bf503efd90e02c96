/*
 * Opens the action of the third product in a feed item's recommend section when the bound view is
 * tapped. The list needs at least three products, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class ThirdRecommendClickListener
  implements View.OnClickListener
{
  private FeedItem item;
  private WeShopUserInfoView view;

  public ThirdRecommendClickListener(WeShopUserInfoView paramWeShopUserInfoView, FeedItem paramFeedItem)
  {
    this.view = paramWeShopUserInfoView;
    this.item = paramFeedItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), ((ProductInfo)this.item.recommendSection.products.get(2)).action, null);
  }
}

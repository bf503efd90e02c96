/*
 * Handles a tap on one category row of the shop panel. It hides the panel, clears the search text
 * and keyword on the shop home view, selects the tapped category and loads its products.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopShopHomeView;

final class ChildItemClickListener
  implements View.OnClickListener
{
  private CategoryItem child;
  private ShopExpandableAdapter adapter;

  ChildItemClickListener(ShopExpandableAdapter paramShopExpandableAdapter, CategoryItem paramCategoryItem)
  {
    this.adapter = paramShopExpandableAdapter;
    this.child = paramCategoryItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.adapter.owner.hide();
    WeShopShopHomeView.getSearchInput(this.adapter.owner.shopHomeView).setText("");
    WeShopShopHomeView.setCategoryId(this.adapter.owner.shopHomeView, this.child.id);
    WeShopShopHomeView.setKeyword(this.adapter.owner.shopHomeView, "");
    WeShopShopHomeView localShopHomeView = this.adapter.owner.shopHomeView;
    // The category id is read back from the home view, so this load depends on the setCategoryId
    // call above.
    localShopHomeView.loadProducts(WeShopShopHomeView.getCategoryId(this.adapter.owner.shopHomeView), "", "");
  }
}

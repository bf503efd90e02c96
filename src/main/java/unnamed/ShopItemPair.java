/*
 * Holds the two products shown side by side in one grid row; the right one may be null.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopShopHomeView;

public final class ShopItemPair
{
  public ProductInfo leftItem;
  public ProductInfo rightItem;

  public ShopItemPair(WeShopShopHomeView paramWeShopShopHomeView)
  {
  }
}

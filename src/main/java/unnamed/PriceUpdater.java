/*
 * Recomputes the total price whenever the quantity changes: the picker's count times the unit
 * price, formatted with two decimals and prefixed by the currency. For example, 3 times 12.5 shows
 * 37.50 after the currency.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class PriceUpdater
  implements OnChangeListener
{
  private WeShopDetailPageView view;

  public PriceUpdater(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onChange(int value)
  {
    WeShopDetailPageView.getPriceText(this.view)
        .setText(WeShopDetailPageView.getDetail(this.view).info.priceInfo.currency
        + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.view).getCount() * WeShopDetailPageView.getUnitPrice(this.view))));
  }
}

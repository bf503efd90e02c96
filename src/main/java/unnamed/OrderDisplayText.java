/*
 * Holds two public text fields; the constructor ignores its view argument and sets neither field.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class OrderDisplayText
{
  public String primaryText;
  public String secondaryText;

  public OrderDisplayText(WeShopOrderSubmitView view)
  {
  }
}

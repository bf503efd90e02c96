/*
 * Launches the action held in the detail's extras when pressed. Unlike the plain buy listener, it
 * makes no network check, and null goes to the launcher as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class BuyNowClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public BuyNowClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).extras.action, null);
  }
}

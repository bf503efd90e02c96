/*
 * Starts the item's buy action when the button is pressed, but only if the network check on the
 * activity passes. With no network the tap does nothing here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class BuyClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public BuyClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetail(this.view).info.buyAction, null);
  }
}

/*
 * Toggles the item's favourite state on tap. If the network check passes, it shows the loading
 * dialog and starts FavoriteTask on a new thread, and that thread dismisses the dialog when it
 * finishes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class FavoriteClickListener
  implements View.OnClickListener
{
  /**
   * Package-visible so that FavoriteTask and the result tasks it posts can reach the view through
   * this listener.
   */
  final WeShopDetailPageView view;

  public FavoriteClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
    {
      WeShopDetailPageView.getLoadingDialog(this.view).show();
      new Thread(new FavoriteTask(this)).start();
    }
  }
}

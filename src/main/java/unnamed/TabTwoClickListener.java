package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Switches the page to tab 2, the favourites. The comments use tab 0.
 */
public final class TabTwoClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public TabTwoClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    this.view.setTab(2);
  }
}

package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Hides the hint view (8 is View.GONE); it touches a view, so it must run on the UI thread.
 */
public final class HideViewTask
  implements Runnable
{
  public HideViewTask(WeShopPersonalCenterView h)
  {
    this.view = h;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getHintView(this.view).setVisibility(8);
  }

  private WeShopPersonalCenterView view;
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Hides the hint view; it touches a view, so it must run on the UI thread.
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
    WeShopPersonalCenterView.getHintView(this.view).setVisibility(View.GONE);
  }

  private WeShopPersonalCenterView view;
}

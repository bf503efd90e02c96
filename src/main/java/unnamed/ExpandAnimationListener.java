/*
 * Tracks the panel's show animation: its start marks the panel as animating and posts a
 * HideDelayTask 400 ms later, the same length the panel gives that animation; its end clears the
 * animating flag and sets the panel's hidden flag, which is the state hide() waits for.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2967037.view.WeShopShopHomeView;

final class ExpandAnimationListener
  implements Animation.AnimationListener
{
  final ShopCategoryPanel panel;

  ExpandAnimationListener(ShopCategoryPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.panel.hidden = true;
    this.panel.animating = false;
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    panel.animating = true;
    WeShopShopHomeView.getHandler(panel.shopHomeView).postDelayed(new HideDelayTask(this), 400L);
  }
}

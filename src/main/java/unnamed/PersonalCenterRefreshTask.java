/*
 * Runnable that calls WeShopPersonalCenterView.reload on the given view; its body matches
 * PersonalCenterReloadTask.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  public PersonalCenterRefreshTask(WeShopPersonalCenterView h)
  {
    this.view = h;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.reload(this.view);
  }

  private WeShopPersonalCenterView view;
}

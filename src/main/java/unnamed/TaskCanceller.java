/*
 * On destroy, cancels the item list and cart count tasks that PageLoader stored on the view,
 * asking each to interrupt if it is running. A task that was never started is null and is skipped.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class TaskCanceller
  implements DestroyCallback
{
  private WeShopDetailPageView view;

  public TaskCanceller(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onDestroy()
  {
    if (WeShopDetailPageView.getItemListTask(this.view) != null)
      WeShopDetailPageView.getItemListTask(this.view).cancel(true);
    if (WeShopDetailPageView.getCartCountTask(this.view) != null)
      WeShopDetailPageView.getCartCountTask(this.view).cancel(true);
  }
}

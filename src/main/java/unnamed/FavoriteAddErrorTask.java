/*
 * Posted to the view's handler when adding a favourite fails. It shows the server's status message
 * on the detail view, which it reaches through the task's listener.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

final class FavoriteAddErrorTask
  implements Runnable
{
  private FavoriteTask task;
  private FavoriteResult favorite;

  FavoriteAddErrorTask(FavoriteTask task, FavoriteResult favorite)
  {
    this.task = task;
    this.favorite = favorite;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.task.listener.view, WeShopDetailPageView.getActivity(this.task.listener.view), this.favorite.status.message);
  }
}

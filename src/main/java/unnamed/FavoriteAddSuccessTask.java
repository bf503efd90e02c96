/*
 * Runs on the view's handler after a favourite was added. It shows the avatar area, clears the
 * busy state, switches the icon to the favourited drawable and marks the detail as favourited. The
 * new user's avatar goes to the front of the avatar list, the list is trimmed, and a fresh grid
 * adapter is built so the grid shows the change.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

final class FavoriteAddSuccessTask
  implements Runnable
{
  private FavoriteTask task;
  private FavoriteResult favorite;

  FavoriteAddSuccessTask(FavoriteTask task, FavoriteResult favorite)
  {
    this.task = task;
    this.favorite = favorite;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getAvatarsContainer(this.task.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.getAvatarsView(this.task.listener.view).setVisibility(View.VISIBLE);
    WeShopDetailPageView.clearFavoriteBusy(this.task.listener.view);
    WeShopDetailPageView.getFavoriteIcon(this.task.listener.view).setImageResource(R.drawable.weshop_detail_fav2);
    WeShopDetailPageView.getDetail(this.task.listener.view).info.favorited = true;
    WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.add(0, this.favorite.avatar);
    // FavoriteTask raised the count before posting this task, so the check sees the new total. A
    // count above six, meaning more favourites than the avatar slots can show, makes the more
    // button visible.
    if (WeShopDetailPageView.getDetail(this.task.listener.view).info.favoriteCount > 6)
      WeShopDetailPageView.getMoreButton(this.task.listener.view).setVisibility(View.VISIBLE);
    else
      WeShopDetailPageView.getMoreButton(this.task.listener.view).setVisibility(View.GONE);
    // at most six avatars are shown
    if (WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.size() > 6)
      WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.remove(WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.size() - 1);
    WeShopDetailPageView.setAvatarsAdapter(this.task.listener.view, new AvatarGridAdapter(this.task.listener.view, WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars));
    WeShopDetailPageView.getAvatarsView(this.task.listener.view).setAdapter(WeShopDetailPageView.getAvatarsAdapter(this.task.listener.view));
  }
}

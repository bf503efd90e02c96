/*
 * Runs on the view's handler after a favourite was removed. It clears the busy state, switches the
 * icon back to the unfavourited drawable, marks the detail unfavourited and drops the user's
 * avatar. If avatars remain, the grid gets a new adapter; otherwise the grid and its container are
 * hidden.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

final class FavoriteRemoveSuccessTask
  implements Runnable
{
  private FavoriteTask task;
  private FavoriteResult favorite;

  FavoriteRemoveSuccessTask(FavoriteTask task, FavoriteResult favorite)
  {
    this.task = task;
    this.favorite = favorite;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.clearFavoriteBusy(this.task.listener.view);
    WeShopDetailPageView.getFavoriteIcon(this.task.listener.view).setImageResource(R.drawable.weshop_detail_fav1);
    WeShopDetailPageView.getDetail(this.task.listener.view).info.favorited = false;
    // Scans from the end and removes only the first avatar whose id matches the returned avatar's
    // id. If none matches, the list is left unchanged.
    for (int i = WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.size() - 1; i >= 0; i--)
    {
      if (((AvatarItem)WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.get(i)).id == this.favorite.avatar.id)
      {
        WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.remove(i);
        break;
      }
    }
    if (WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars.size() > 0)
    {
      if (WeShopDetailPageView.getDetail(this.task.listener.view).info.favoriteCount > 6)
        WeShopDetailPageView.getMoreButton(this.task.listener.view).setVisibility(View.VISIBLE);
      else
        WeShopDetailPageView.getMoreButton(this.task.listener.view).setVisibility(View.GONE);
      WeShopDetailPageView.setAvatarsAdapter(this.task.listener.view, new AvatarGridAdapter(this.task.listener.view, WeShopDetailPageView.getDetail(this.task.listener.view).info.avatars));
      WeShopDetailPageView.getAvatarsView(this.task.listener.view).setAdapter(WeShopDetailPageView.getAvatarsAdapter(this.task.listener.view));
    }
    else
    {
      // With no avatars left, the grid becomes invisible and its container gone, reversing what
      // the add-success task shows.
      WeShopDetailPageView.getAvatarsView(this.task.listener.view).setVisibility(View.INVISIBLE);
      WeShopDetailPageView.getAvatarsContainer(this.task.listener.view).setVisibility(View.GONE);
    }
  }
}

/*
 * Runs on a background thread started by FavoriteClickListener and sends either a remove or an add
 * request, chosen by the detail's current favourited flag. On success it adjusts the shared
 * favourite count, then posts one of four result tasks to the view's handler to update the screen.
 * The loading dialog is dismissed on every path, including when the request throws.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

final class FavoriteTask
  implements Runnable
{
  final FavoriteClickListener listener;

  FavoriteTask(FavoriteClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (WeShopDetailPageView.getDetail(this.listener.view).info.favorited)
      {
        FavoriteResult favorite = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getDetail(this.listener.view).info.itemId, WeShopDetailPageView.getDetail(this.listener.view).info.groupId);
        // The count changes here, before the success task is posted. That task therefore already
        // sees the new count when it decides whether to show the more button.
        if (favorite.status.success)
          WeShopDetailPageView.getDetail(this.listener.view).info.favoriteCount--;
        if (!favorite.status.success)
          WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteRemoveErrorTask(this, favorite));
        else
          WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteRemoveSuccessTask(this, favorite));
      }
      else
      {
        BaseActivity activity = WeShopDetailPageView.getActivity(this.listener.view);
        long itemId = WeShopDetailPageView.getDetail(this.listener.view).info.itemId;
        long groupId = WeShopDetailPageView.getDetail(this.listener.view).info.groupId;
        // The add request URL is built by hand. It joins the base URL, the add page with the
        // configured extension, the item and group ids as query values, and then the common
        // parameters.
        String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/item/WsUserFavAdd." + ServerConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId
            + ServerConfig.getCommonParams(activity);
        FavoriteResult favorite = new FavoriteResult(HttpUtil.request(activity, url, 0, true, false));
        if (favorite.status.success)
          WeShopDetailPageView.getDetail(this.listener.view).info.favoriteCount++;
        if (!favorite.status.success)
          WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteAddErrorTask(this, favorite));
        else
          WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteAddSuccessTask(this, favorite));
      }
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
      e.printStackTrace();
    }
  }
}

/*
 * Called on refresh of the detail page, it starts up to two background loads and stores each task
 * on the view so that TaskCanceller can cancel it later. The cart count loads only when the view
 * has a count view and the detail asks for it. The item list loads unless the app has item lists
 * disabled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class PageLoader
  implements RefreshCallback
{
  private WeShopDetailPageView view;
  private PageState state;

  public PageLoader(WeShopDetailPageView view, PageState state)
  {
    this.view = view;
    this.state = state;
  }

  @Override
  public final void onRefresh()
  {
    if ((WeShopDetailPageView.getCountView(this.view) != null) && (this.state.detail.loadDetail))
    {
      // A new task is made on each refresh, because an AsyncTask can be executed only once.
      WeShopDetailPageView.setCartCountTask(this.view, new CartCountTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCountView(this.view), null));
      // On API 11 and up, the tasks run side by side on the platform's shared pool. Older versions
      // use execute().
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getCartCountTask(this.view).execute();
    }
    if (!MyApplication.itemListDisabled)
    {
      WeShopDetailPageView.setItemListTask(this.view, new ItemListTask(WeShopDetailPageView.getActivity(this.view)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getItemListTask(this.view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      else
        WeShopDetailPageView.getItemListTask(this.view).execute();
    }
  }
}

package unnamed;

import android.os.Build;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the page's background loads when a refresh is requested.
 */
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
    // The cart count is fetched only when a count view exists and the detail asks for it.
    if ((WeShopDetailPageView.getCountView(this.view) != null) && (this.state.detail.loadDetail))
    {
      WeShopDetailPageView.setCartCountTask(this.view, new CartCountTask(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getCountView(this.view), null));
      // On API 11 and up, each task gets its own new pool. With an unbounded queue, that pool
      // never grows past three threads. Older versions use execute().
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getCartCountTask(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
      else
        WeShopDetailPageView.getCartCountTask(this.view).execute();
    }
    if (!MyApplication.itemListDisabled)
    {
      WeShopDetailPageView.setItemListTask(this.view, new ItemListTask(WeShopDetailPageView.getActivity(this.view)));
      if (Build.VERSION.SDK_INT >= 11)
        WeShopDetailPageView.getItemListTask(this.view).executeOnExecutor(new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()));
      else
        WeShopDetailPageView.getItemListTask(this.view).execute();
    }
  }
}

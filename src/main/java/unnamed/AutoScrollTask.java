/*
 * Runs on its own thread and steps the detail gallery once every three seconds, bouncing between
 * the two ends of the picture list. The direction lives in the view's shared scrolling flag, which
 * the loop flips whenever it reaches either end.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class AutoScrollTask
  implements Runnable
{
  private WeShopDetailPageView view;

  public AutoScrollTask(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // The loop ends when the thread is interrupted.
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        return;
      }
      // The position is read before stepping, so the flag flips on the step taken at an end. For
      // example, with the flag set and position 0, previous() is called and the flag is cleared,
      // so the next round calls next().
      int position = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
      WeShopDetailPageView.setPageChanging(this.view, false);
      if (WeShopDetailPageView.isScrollingForward(this.view))
      {
        WeShopDetailPageView.getGallery(this.view).previous();
        if (position <= 0)
          WeShopDetailPageView.setScrollingForward(this.view, !WeShopDetailPageView.isScrollingForward(this.view));
        continue;
      }
      WeShopDetailPageView.getGallery(this.view).next();
      if (position >= WeShopDetailPageView.getDetail(this.view).info.pictures.size() - 1)
        WeShopDetailPageView.setScrollingForward(this.view, !WeShopDetailPageView.isScrollingForward(this.view));
    }
  }
}

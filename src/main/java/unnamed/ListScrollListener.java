/*
 * Scroll callback for a CListView that requests the next page once the list's last item comes into
 * view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListView;

public final class ListScrollListener
  implements LastListScrollCallback
{
  private CListView view;

  public ListScrollListener(CListView listView)
  {
    this.view = listView;
  }

  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    // scrolled to the end of the list: load the next page once
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != CListView.getLastFirstItem(this.view)))
    {
      // Storing the first visible index stops repeated events at the same position from firing
      // again; for example, 5 items shown from index 15 of 20 gives 15 + 5 = 20 and triggers only
      // once.
      CListView.setLastFirstItem(this.view, firstVisible);
      if ((CListView.getPage(this.view) < CListView.getPageCount(this.view)) && (!CListView.isLoading(this.view)))
      {
        // Refresh is turned off so that the loader appends, and the footer is shown before the
        // thread starts.
        CListView.setRefresh(this.view, false);
        CListView.nextPage(this.view);
        CListView.getFooterView(this.view).setVisibility(View.VISIBLE);
        new Thread(CListView.getLoader(this.view)).start();
      }
    }
  }
}

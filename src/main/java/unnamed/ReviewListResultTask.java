/*
 * Runs on the personal center's handler with one page of the kid=4 list. It filters the page and
 * stores the server's paging on the view. It sets the list view's last-page flag and closes the
 * progress dialog. Then it appends the page to the view's items or replaces them, building a new
 * FeedAdapter or reusing the old one. Finally it picks the empty view or the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class ReviewListResultTask
  implements Runnable
{
  ReviewListResultTask(ReviewListLoadTask task, HomePageResult response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    // Drop entries that have nothing to show
    for (int i = 0; i < this.response.items.size(); i++) {
      // The removal happens in place, so the reply's own list changes before it is stored or
      // appended. Example: [a, x, y, b] with x and y empty. At i=1, x goes and i drops to 0, then
      // returns to 1, where y goes, leaving [a, b].
      if (((FeedItem)this.response.items.get(i)).detail.content == null) {
        this.response.items.remove(i);
        // Steps back after a removal so the element that shifted into index i is also checked.
        i--;
      }
    }

    // The server's paging replaces the local values; the last page is reached when the index
    // equals the count.
    WeShopPersonalCenterView.setCurrentPage(this.task.view, this.response.paging.currentPage);
    WeShopPersonalCenterView.setPageCount(this.task.view, this.response.paging.pageCount);
    // Example: page 3 of 3 sets isLastPage, while page 2 of 3 clears it. A reply with page 0 of 0
    // also counts as the last page.
    if (WeShopPersonalCenterView.getCurrentPage(this.task.view) == WeShopPersonalCenterView.getPageCount(this.task.view))
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = true;
    else {
      WeShopPersonalCenterView.getListView(this.task.view).isLastPage = false;
    }
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();

    WeShopPersonalCenterView.handleResult(this.task.view, this.response);
    // Pages after the first are appended; page 1 replaces the list. Example: page 2 adds up to 20
    // entries after the first 20.
    if (WeShopPersonalCenterView.getCurrentPage(this.task.view) > 1) {
      // On the refresh branch both the view and the adapter get the reply's list, so later appends
      // here reach the list the adapter holds.
      WeShopPersonalCenterView.getItems(this.task.view).addAll(this.response.items);
      WeShopPersonalCenterView.getFeedAdapter(this.task.view).notifyDataSetChanged();
    } else {
      WeShopPersonalCenterView.setItems(this.task.view, this.response.items);
      // A new adapter is made unless a refresh is running and an adapter already exists. In that
      // case the list is swapped in and the refresh flag is cleared.
      if ((!WeShopPersonalCenterView.isRefreshing(this.task.view)) || (WeShopPersonalCenterView.getFeedAdapter(this.task.view) == null)) {
        WeShopPersonalCenterView.setFeedAdapter(this.task.view, new FeedAdapter(this.task.view, WeShopPersonalCenterView.getActivity(this.task.view), WeShopPersonalCenterView.getItems(this.task.view)));
        WeShopPersonalCenterView.getListView(this.task.view).setAdapter(WeShopPersonalCenterView.getFeedAdapter(this.task.view));
      } else {
        WeShopPersonalCenterView.getFeedAdapter(this.task.view).items = this.response.items;
        WeShopPersonalCenterView.getFeedAdapter(this.task.view).notifyDataSetChanged();
        // The refresh flag is cleared only here. When the branch above builds an adapter, the flag
        // keeps its value.
        WeShopPersonalCenterView.setRefreshing(this.task.view, false);
      }
    }
    // Checks the whole list, not just this page, to choose between the empty view and the list.
    if (WeShopPersonalCenterView.getItems(this.task.view).size() > 0) {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.GONE);
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.VISIBLE);
    } else {
      WeShopPersonalCenterView.getEmptyView(this.task.view).setVisibility(View.VISIBLE);
      WeShopPersonalCenterView.getListView(this.task.view).setVisibility(View.GONE);
    }
  }

  private ReviewListLoadTask task;
  private HomePageResult response;
}

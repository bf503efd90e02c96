/*
 * Applies a PostListLoadTask result as whole feed items for FeedAdapter, without splitting them
 * into cards. It records the result's current page and page count and sets the list's last-page
 * flag when the two match. It dismisses the progress dialog and passes the result to handleResult
 * before updating the list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateRunnable implements Runnable {
	private HomePageResult result;
	private PostListLoadTask owner;

	PersonalCenterUpdateRunnable(PostListLoadTask task,
			HomePageResult result) {
		this.owner = task;
		this.result = result;
	}

	public final void run() {
		WeShopPersonalCenterView.setCurrentPage(this.owner.view, this.result.paging.currentPage);
		WeShopPersonalCenterView.setPageCount(this.owner.view, this.result.paging.pageCount);
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) == WeShopPersonalCenterView.getPageCount(this.owner.view)) {
			WeShopPersonalCenterView.getListView(this.owner.view).isLastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(this.owner.view).isLastPage = false;
		}
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
		WeShopPersonalCenterView.handleResult(this.owner.view, this.result);
		// Later pages add all of the result's items to the held list and refresh the adapter in
		// place.
		if (WeShopPersonalCenterView.getCurrentPage(this.owner.view) > 1) {
			WeShopPersonalCenterView.getItems(this.owner.view).addAll(this.result.items);
			WeShopPersonalCenterView.getFeedAdapter(this.owner.view).notifyDataSetChanged();
		} else {
			// The first page replaces the held list with the result's items. A new adapter is made
			// unless a refresh is running with an adapter already present; in that case the
			// adapter takes the new items and the refreshing flag is cleared.
			WeShopPersonalCenterView.setItems(this.owner.view, this.result.items);
			if ((!WeShopPersonalCenterView.isRefreshing(this.owner.view)) || (WeShopPersonalCenterView.getFeedAdapter(this.owner.view) == null)) {
				WeShopPersonalCenterView.setFeedAdapter(this.owner.view, new FeedAdapter(this.owner.view,
						WeShopPersonalCenterView.getActivity(this.owner.view), WeShopPersonalCenterView.getItems(this.owner.view)));
				WeShopPersonalCenterView.getListView(this.owner.view).setAdapter(WeShopPersonalCenterView.getFeedAdapter(this.owner.view));
			} else {
				WeShopPersonalCenterView.getFeedAdapter(this.owner.view).items = this.result.items;
				WeShopPersonalCenterView.getFeedAdapter(this.owner.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.owner.view, false);
			}
		}
		// The list shows only when items are held, so an empty first page shows the empty view
		// instead.
		if (WeShopPersonalCenterView.getItems(this.owner.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(this.owner.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(this.owner.view).setVisibility(View.VISIBLE);
		}
	}
}

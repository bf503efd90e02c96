/*
 * Fetches one page of 20 comments for the current page number and stores it as the view's result.
 * A refused status posts CommentLoadRejected; success copies the server's paging into the view,
 * marks the last page and posts the result update; any exception posts CommentLoadError carrying
 * it.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {
	final WeShopCommentListView view;

	public CommentLoadTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The catch, the rejection path and the page's update clear this flag.
		WeShopCommentListView.setLoading(this.view, true);

		try {
			// action type 222 lists comments together with their approval counts
			if (WeShopCommentListView.getActionItem(this.view).type == 222) {
				WeShopCommentListView.setResult(this.view,
						ApiClient.getApprovalCommentList(WeShopCommentListView.getBaseActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
			} else {
				WeShopCommentListView.setResult(this.view,
						ApiClient.getCommentList(WeShopCommentListView.getBaseActivity(this.view), WeShopCommentListView.getActionItem(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
			}

			if (!WeShopCommentListView.getResult(this.view).status.success) {
				WeShopCommentListView.setLoading(this.view, false);
				WeShopCommentListView.getUiHandler(this.view).post(
						new CommentLoadRejected(this));
			} else {
				// Stored before the comparison below, which reads both values back from the view.
				WeShopCommentListView.setCurrentPage(this.view,
						WeShopCommentListView.getResult(this.view).paging.currentPage);

				WeShopCommentListView.setPageCount(this.view,
						WeShopCommentListView.getResult(this.view).paging.pageCount);
				// Last page is only flagged on an exact match, e.g. page 3 of 3; a currentPage
				// beyond pageCount leaves it false.
				if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
					WeShopCommentListView.getListView(this.view).isLastPage = true;
				} else {
					WeShopCommentListView.getListView(this.view).isLastPage = false;
				}

				WeShopCommentListView.postResultUpdate(this.view);
			}
		} catch (Exception e) {
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadError(this, e));
		}

	}
}

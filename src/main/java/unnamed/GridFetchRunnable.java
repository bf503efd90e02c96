/*
 * Worker-thread body that loads one grid page for a CListGridView and hands the outcome back to
 * it. It marks the view as fetching, stores the fetched page and clears the pending flag. An
 * unsuccessful status posts GridPostRunnable to the view's handler with that status and its
 * message, while success calls onFetchSucceeded. An exception instead dismisses the loading
 * dialog, clears the fetching flag and posts an error dialog to the handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridFetchRunnable implements Runnable {
	final CListGridView listView;

	public GridFetchRunnable(CListGridView clistgridview) {
		listView = clistgridview;
	}

	@Override
	public final void run() {
		CListGridView.setFetching(this.listView, true);
		try {
			CListGridView.setPageData(listView, ApiClient.fetchGridPage(CListGridView
					.getActivity(this.listView), CListGridView
					.getRequest(this.listView), "", CListGridView
					.getPage(this.listView), 0, CListGridView
					.getQuery(this.listView)));
			CListGridView.setFetchPending(this.listView, false);
			if (!CListGridView.getPageData(this.listView).status.success) {
				EditNumResult localEditNumResult = CListGridView
						.getPageData(this.listView).status;
				String str = CListGridView.getPageData(listView).status.message;
				CListGridView.getHandler(this.listView)
						.post(new GridPostRunnable(
								this,
								localEditNumResult, str));
				return;
			} else {
				CListGridView.onFetchSucceeded(this.listView);
				return;
			}
		} catch (Exception localException) {
			CListGridView.getLoadingDialog(this.listView).dismiss();
			CListGridView.setFetching(this.listView, false);
			CListGridView.getHandler(this.listView).post(
					new GridErrorDialogRunnable(this, localException));
			return;
		}
	}
}

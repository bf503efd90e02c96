/*
 * Holds one comment list view and, each time it runs, calls the view's static updateCommentList on
 * it.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentListReloadRunnable implements Runnable {
	private WeShopCommentListView listView;

	public CommentListReloadRunnable(WeShopCommentListView view) {
		listView = view;
	}

	/**
	 * Wraps updateCommentList so it can be posted to a handler.
	 */
	public final void run() {

		WeShopCommentListView.updateCommentList(listView);
	}
}

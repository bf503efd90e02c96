package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentRefreshTask2 implements Runnable {
	private WeShopCommentListView listView;

	public CommentRefreshTask2(WeShopCommentListView view) {
		listView = view;
	}

	/**
	 * Wraps updateCommentList so it can be posted to a handler.
	 */
	public final void run() {

		WeShopCommentListView.updateCommentList(listView);
	}
}

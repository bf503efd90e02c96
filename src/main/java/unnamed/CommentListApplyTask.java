/*
 * Merges the last fetched comment page into the view's comments list and clears the loading flag
 * at the end.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListApplyTask implements Runnable {
	private WeShopCommentListView view;

	public CommentListApplyTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A refresh empties the list even when the new page brings no comments.
		if (WeShopCommentListView.isRefresh(this.view)) {
			WeShopCommentListView.getComments(this.view).clear();
		}

		if (WeShopCommentListView.getResult(this.view).comments.size() > 0) {
			Iterator iterator = WeShopCommentListView.getResult(this.view).comments.iterator();

			while (iterator.hasNext()) {
				CommentItem comment = (CommentItem) iterator.next();
				WeShopCommentListView.getComments(this.view).add(comment);
			}

			// Later pages reuse the adapter and notify it; page 1 or below gets a new
			// CommentAdapter set on the list view.
			if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
				WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(this.view, new CommentAdapter(
						this.view, WeShopCommentListView.getBaseActivity(this.view),
						WeShopCommentListView.getAdapterHost(this.view),
						WeShopCommentListView.getComments(this.view)));
				WeShopCommentListView.getListView(this.view).setAdapter(
						WeShopCommentListView.getCommentAdapter(this.view));
			}
		}

		WeShopCommentListView.setLoading(this.view, false);
	}
}

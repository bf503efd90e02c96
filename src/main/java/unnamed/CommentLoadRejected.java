/*
 * Shows the stored comment result's status message in a dialog when the server refuses a page
 * load.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentLoadRejected implements Runnable {
	private CommentLoadTask task;

	CommentLoadRejected(CommentLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessageDialog(this.task.view,
				WeShopCommentListView.getBaseActivity(this.task.view),
				WeShopCommentListView.getResult(this.task.view).status.message);
	}
}

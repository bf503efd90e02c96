/*
 * Shows the exception's message in the view's message dialog after a comment page fails to load.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentLoadError implements Runnable {
	private CommentLoadTask task;
	private Exception error;

	CommentLoadError(CommentLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessageDialog(this.task.view,
				WeShopCommentListView.getBaseActivity(this.task.view), this.error.getMessage());
	}
}

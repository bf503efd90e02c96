/*
 * Posted to the list's UI handler when the server refuses a delete, it shows the result's message
 * in a dialog through the list view's static helper.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

/**
 * Shows the refusal message in a dialog, not a toast, when deleting a comment fails.
 */
final class CommentDeleteFailedRunnable implements Runnable {
	private CommentDeleteTask task;
	private EditNumResult result;

	CommentDeleteFailedRunnable(CommentDeleteTask task, EditNumResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessageDialog(this.task.clickListener.adapter.view, this.task.clickListener.adapter.activity, this.result.message);
	}
}

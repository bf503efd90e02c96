/*
 * Shows the refused comment submission's status message in the view's message dialog; the input
 * text is left as typed.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentSendFailure implements Runnable {
	private CommentSendTask task;
	private SubmitResult result;

	CommentSendFailure(CommentSendTask task, SubmitResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessageDialog(this.task.view,
				WeShopCommentListView.getBaseActivity(this.task.view), this.result.status.message);
	}
}

/*
 * Posted to the comment list's UI handler when an approval request throws; it only dismisses the
 * progress dialog.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ApprovalErrorTask implements Runnable {
	private ApprovalRequestTask task;

	ApprovalErrorTask(ApprovalRequestTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.task.adapter.view).dismiss();
	}
}

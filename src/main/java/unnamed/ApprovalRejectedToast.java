/*
 * Posted to the comment list's UI handler when the server refuses an approval: it closes the
 * progress dialog and toasts the server's message, leaving the approval count unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ApprovalRejectedToast implements Runnable {
	private ApprovalRequestTask task;
	private EditNumResult result;

	ApprovalRejectedToast(ApprovalRequestTask task, EditNumResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.task.adapter.view).dismiss();
		Toast.makeText(this.task.task.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}

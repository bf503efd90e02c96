/*
 * Runs after a successful approval: closes the progress dialog, bumps the comment's approvalCount,
 * redraws the row's count text and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ApprovalSuccessUpdate implements Runnable {
	private ApprovalRequestTask task;
	private EditNumResult result;

	ApprovalSuccessUpdate(ApprovalRequestTask task, EditNumResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.task.task.adapter.view).dismiss();
		CommentItem comment = this.task.task.comment;
		// Counted locally without a reload: 4 becomes 5, shown after the label and a space.
		comment.approvalCount++;
		this.task.task.holder.replyText.setText(this.task.task.adapter.activity.getResources().getString(2131165653) + " " + this.task.task.comment.approvalCount);

		Toast.makeText(this.task.task.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * After a comment is accepted, hides the keyboard, clears and unfocuses the input, resets its
 * background, and puts the returned comment into the list.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentSendSuccess implements Runnable {
	private CommentSendTask task;
	private SubmitResult result;

	CommentSendSuccess(CommentSendTask task, SubmitResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getInputMethodManager(this.task.view).hideSoftInputFromWindow(
				WeShopCommentListView.getCommentInput(this.task.view).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(this.task.view).setText("");
		WeShopCommentListView.getCommentInput(this.task.view).setBackgroundResource(
				2130837520);
		WeShopCommentListView.getCommentInput(this.task.view).clearFocus();
		// Index 0 puts it first; the adapter is notified right after so the row appears.
		WeShopCommentListView.getComments(this.task.view).add(0, this.result.comment);
		WeShopCommentListView.getCommentAdapter(this.task.view).notifyDataSetChanged();
	}
}

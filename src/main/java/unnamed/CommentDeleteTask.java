/*
 * The worker-thread step of deleting a comment: it calls the server with the clicked comment's id
 * and posts the outcome back to the comment list's UI handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable {
	final RemoveClickListener clickListener;

	CommentDeleteTask(RemoveClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			// Deletes the comment by id. On success the row fades out before leaving the list; on
			// refusal the message is shown.
			EditNumResult result = ApiClient.deleteComment(this.clickListener.adapter.activity, this.clickListener.comment.id);
			// Only the status flag of the reply decides the path; the refusal branch keeps the
			// whole result so its message can be shown.
			if (!result.success) {
				WeShopCommentListView.getUiHandler(this.clickListener.adapter.view)
						.post(new CommentDeleteFailedRunnable(this, result));
			} else {
				WeShopCommentListView.getUiHandler(this.clickListener.adapter.view)
						.post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			// A thrown error is only logged; no message is shown to the user and the row stays in
			// place.
			e.printStackTrace();
		}

	}
}

/*
 * Posts the comment input to the server off the UI thread, as a reply or a new comment, then posts
 * CommentSendSuccess or CommentSendFailure by the status. Item and shop ids come from the action
 * params; any parsing or request exception is only printed.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {
	final WeShopCommentListView view;

	public CommentSendTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// the second and third "key=value" pairs of the action params hold the ids
			String[] params = WeShopCommentListView.getActionItem(this.view).actionParam.split("&");
			// Example: "x&a=5&b=7" gives itemId 5 and shopId 7; fewer parts or a non-number throws
			// into the catch.
			long itemId = Long.parseLong(params[1].split("=")[1]);
			long shopId = Long.parseLong(params[2].split("=")[1]);
			// drop the reply target once the "@name:" prefix is gone from the input
			if (WeShopCommentListView.getReplyPrefix(this.view) == null
					|| WeShopCommentListView.getCommentInput(this.view).getText().toString()
							.indexOf(WeShopCommentListView.getReplyPrefix(this.view)) == -1) {
				WeShopCommentListView.setReplyCommentId(this.view, 0L);
				WeShopCommentListView.setReplyParentId(this.view, 0L);
			}

			SubmitResult result = ApiClient
					.postComment(WeShopCommentListView.getBaseActivity(this.view), itemId,
							WeShopCommentListView.getCommentInput(this.view).getText()
									.toString(),
							WeShopCommentListView.getReplyParentId(this.view),
							WeShopCommentListView.getReplyCommentId(this.view), shopId, "", "");
			if (result.status.success) {
				WeShopCommentListView.getUiHandler(this.view).post(
						new CommentSendSuccess(this, result));
			} else {
				WeShopCommentListView.getUiHandler(this.view).post(
						new CommentSendFailure(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

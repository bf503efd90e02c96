/*
 * Reloads the first page of 20 approval comments and, when the status is successful, replaces the
 * list's contents through the result update; a refused result changes nothing, and an exception is
 * only printed.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CommentListResult result;
		try {
			result = ApiClient.getApprovalCommentList(WeShopCommentListView.getBaseActivity(this.view),
					WeShopCommentListView.getActionItem(this.view).actionParam, 1, 20);
			if (result.status.success) {
				// The list behind the adapter is only changed on the UI thread.
				WeShopCommentListView.getUiHandler(this.view).post(WeShopCommentListView.getComments(this.view)::clear);
				WeShopCommentListView.setResult(this.view, result);
				WeShopCommentListView.postResultUpdate(this.view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

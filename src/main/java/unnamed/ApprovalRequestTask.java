/*
 * Sends one comment approval off the UI thread and posts the outcome to the list's UI handler:
 * ApprovalSuccessUpdate or ApprovalRejectedToast by the parsed success flag, or ApprovalErrorTask
 * on any exception. Those runnables reach the adapter, comment and row through the task field.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ApprovalRequestTask implements Runnable {
	final ApproveClickListener task;

	ApprovalRequestTask(ApproveClickListener task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String url;
		try {
			BaseActivity activity = this.task.adapter.activity;
			long commentId = this.task.comment.id;
			// The common params string is appended directly after the id, with no separator added
			// here.
			url = ServerConfig.getBaseUrl(activity, "") + "/weshop/item/WsCommentApproval." + ServerConfig.pageExtension + "?commentId=" + commentId + ServerConfig.getCommonParams(activity);
			EditNumResult result = new EditNumResult(HttpUtil.request(activity, url, 0, true, false).getChild("StatusInfo"));
			if (result.success) {
				WeShopCommentListView.getUiHandler(this.task.adapter.view)
						.post(new ApprovalSuccessUpdate(this, result));
			} else {
				WeShopCommentListView.getUiHandler(this.task.adapter.view)
						.post(new ApprovalRejectedToast(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(this.task.adapter.view)
					.post(new ApprovalErrorTask(this));
		}

	}
}

/*
 * Dismisses the comment list's progress dialog, reached through the toggle request's view.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class DismissDialogTask implements Runnable {
	private ToggleRequestTask outer;

	DismissDialogTask(ToggleRequestTask task) {
		this.outer = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.outer.view).dismiss();
	}
}

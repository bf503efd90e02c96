/*
 * Runnable that dismisses the personal center view's progress dialog, reached through the owning
 * PostListLoadTask's view.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class PersonalCenterDismissRunnable implements Runnable {
	private PostListLoadTask owner;

	PersonalCenterDismissRunnable(PostListLoadTask task) {
		this.owner = task;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.owner.view).dismiss();
	}
}

/*
 * Shows the server's status message from the stored share response through
 * ShareActivity.showMessage; it is posted when the share request returns a failed status.
 */
package unnamed;

import cn.ralrotra.client2967037.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareRequestRunnable parent;

	ShareSuccessRunnable(ShareRequestRunnable shareRequestRunnable) {
		parent = shareRequestRunnable;
	}

	@Override
	public final void run() {
		ShareActivity shareactivity = parent.parent.activity;
		ShareActivity.showMessage(parent.parent.activity,
				shareactivity,
				ShareActivity
						.response(parent.parent.activity).status.message);
	}
}

/*
 * Posted to the share activity's handler when the share request throws; it shows the exception's
 * message through ShareActivity.showMessage on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareRequestRunnable parent;
	private Exception exception;

	ShareErrorRunnable(ShareRequestRunnable shareRequestRunnable,
			Exception exception) {
		parent = shareRequestRunnable;
		this.exception = exception;
	}

	@Override
	public final void run() {
		ShareActivity shareactivity = parent.parent.activity;
		ShareActivity shareactivity1 = parent.parent.activity;
		ShareActivity.showMessage(shareactivity, shareactivity1,
				exception.getMessage());
	}
}

/*
 * Closes the personal center progress dialog after a failed load; PersonalCenterLoadTask posts it
 * on an unsuccessful status or an exception.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class PersonalCenterErrorRunnable implements Runnable {
	private PersonalCenterLoadTask loader;

	PersonalCenterErrorRunnable(PersonalCenterLoadTask loader) {
		this.loader = loader;
	}

	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(this.loader.view).dismiss();
	}
}

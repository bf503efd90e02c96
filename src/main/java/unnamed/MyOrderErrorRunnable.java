/*
 * Runnable that shows the given exception's message through the order view of the owning
 * MyOrderLoader, using that view's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

final class MyOrderErrorRunnable implements Runnable {
	private MyOrderLoader owner;
	private Exception error;

	MyOrderErrorRunnable(MyOrderLoader loader, Exception error) {
		this.error = error;
		this.owner = loader;
	}

	public final void run() {
		WeShopMyOrderView.showMessage(this.owner.view, WeShopMyOrderView.getActivity(this.owner.view),
				this.error.getMessage());
	}
}

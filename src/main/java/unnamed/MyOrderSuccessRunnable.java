/*
 * Runnable that shows the status message of the order view's current list result, using the view's
 * activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

final class MyOrderSuccessRunnable implements Runnable {
	private MyOrderLoader owner;

	MyOrderSuccessRunnable(MyOrderLoader loader) {
		this.owner = loader;
	}

	public final void run() {
		WeShopMyOrderView.showMessage(this.owner.view, WeShopMyOrderView.getActivity(this.owner.view),
				WeShopMyOrderView.getOrderListResult(this.owner.view).status.message);
	}
}

/*
 * Shows the status message of a cart submit result on the cart view, reached through the submit
 * task's owner runnable and that runnable's click listener.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

final class OrderCartSubmitResultRunnable implements Runnable {
	private OrderCartSubmitTask owner;
	private CartSubmitResult result;

	OrderCartSubmitResultRunnable(OrderCartSubmitTask task,
			CartSubmitResult result) {
		this.owner = task;
		this.result = result;
	}

	public final void run() {
		WeShopOrderCartView.showMessage(this.owner.owner.listener.view, WeShopOrderCartView.getActivity(this.owner.owner.listener.view),
				this.result.status.message);
	}
}

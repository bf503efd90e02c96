/*
 * Submits the cart only when it has a receiver, by showing the progress dialog and posting
 * OrderCartSubmitRunnable to the view's handler. Otherwise it shows a fixed message and submits
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

public final class OrderCartSubmitClickListener
		implements View.OnClickListener {
	final WeShopOrderCartView view;

	public OrderCartSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View clicked) {
		if (WeShopOrderCartView.getCart(this.view).receiver != null) {
			WeShopOrderCartView.getProgressDialog(this.view).show();
			WeShopOrderCartView.getHandler(this.view).post(new OrderCartSubmitRunnable(this));
		} else {
			WeShopOrderCartView.showMessage(this.view, WeShopOrderCartView.getActivity(this.view), "请填写收货地址！");
		}
	}
}

/*
 * Click handler that opens the cart's detail action through ActionLauncher with the cart view's
 * activity, passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

public final class OrderCartDetailClickListener implements View.OnClickListener {
	private WeShopOrderCartView view;

	public OrderCartDetailClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View clicked) {
		ActionLauncher.open(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getCart(this.view).detailAction,null);
	}
}

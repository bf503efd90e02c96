/*
 * Reloads the cart view when certain activity results come back.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopCartView;

public final class CartActivityResultListener implements ActivityResultListener {
	private WeShopCartView cartView;

	public CartActivityResultListener(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Needs both codes to match; any other result code for this request is ignored.
		if (requestCode == 60123 && resultCode == 10009) {
			WeShopCartView.loadCart(this.cartView);
		}

		// Only while a refresh is pending, which is cleared first; the select-all icon is also
		// reset.
		if (requestCode == 60234 && WeShopCartView.isRefreshPending(this.cartView)) {
			WeShopCartView.setRefreshPending(this.cartView, false);
			WeShopCartView.loadCart(this.cartView);
			WeShopCartView.getSelectAllView(this.cartView).setImageDrawable(WeShopCartView
					.getBaseActivity(this.cartView).getResources()
					.getDrawable(2130837728));
		}
	}
}

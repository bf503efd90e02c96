package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.view.WeShopCartView;

public final class CartLoadTask implements Runnable {
	private WeShopCartView cartView;

	public CartLoadTask(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {
		try {
			// Only a successful result is stored and posted. A refused one keeps the previous cart
			// result and shows the message in a dialog, built on the UI thread.
			ShopCartResult result = ApiClient.getShopCart(
					WeShopCartView.getBaseActivity(this.cartView));
			if (result.status.success) {
				WeShopCartView.setCartResult(this.cartView, result);
				WeShopCartView.postCartUpdate(this.cartView);
			} else {
				WeShopCartView.getUiHandler(this.cartView).post(() -> (new AlertDialog.Builder(WeShopCartView.getBaseActivity(this.cartView))).setIcon(2130837662).setTitle(2131165224).setMessage(result.status.message).setNeutralButton(2131165225, new CartErrorDismissListener(this)).show());
			}
		} catch (Exception e) {
			e.printStackTrace();
			ActionLauncher.showNetworkError(WeShopCartView.getBaseActivity(this.cartView));
		}

	}
}

/*
 * Cancel button of the quantity dialog. It dismisses the shared dialog and clears the cart view's
 * reference, so the next tap builds a new one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCartView;

final class CancelClickListener implements View.OnClickListener {

	private QuantityDialogClickListener holder;
	
	CancelClickListener(QuantityDialogClickListener dialogClickListener) {
		holder = dialogClickListener;
	}

	public final void onClick(View view) {
		WeShopCartView.getQuantityDialog(holder.adapter.cartView).dismiss();
		WeShopCartView.setQuantityDialog(holder.adapter.cartView, null);
	}
}

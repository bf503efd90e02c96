/*
 * Called by the quantity picker on each change. It stores the value as the cart view's new
 * quantity and shows a toast when the value exceeds the row's stock, without rejecting it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopCartView;

final class QuantityChangeListener implements OnChangeListener {

	private QuantityDialogClickListener holder;

	QuantityChangeListener(QuantityDialogClickListener dialogClickListener) {
		holder = dialogClickListener;
	}

	public final void onChange(int value) {
		WeShopCartView.setNewQuantity(holder.adapter.cartView, value);
		if (value > ((CartItem) holder.adapter.items.get(WeShopCartView.getEditPosition(holder.adapter.cartView))).stock)
			Toast.makeText(holder.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
	}
}

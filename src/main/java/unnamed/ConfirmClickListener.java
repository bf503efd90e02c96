/*
 * Confirm button of the quantity dialog. It closes and drops the dialog, then checks the new
 * quantity before sending it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopCartView;

final class ConfirmClickListener implements View.OnClickListener {

	final QuantityDialogClickListener holder;

	ConfirmClickListener(QuantityDialogClickListener dialogClickListener) {
		this.holder = dialogClickListener;
	}

	public final void onClick(View view) {

		// 比较大的计算框取消
		WeShopCartView.getQuantityDialog(holder.adapter.cartView).dismiss();
		WeShopCartView.setQuantityDialog(holder.adapter.cartView, null);
		// A quantity above the row's stock, or at most zero, only shows a toast and nothing is
		// sent. For example, with stock 5 a new quantity of 6 is rejected.
		if (WeShopCartView.getNewQuantity(holder.adapter.cartView) > ((CartItem) holder.adapter.items.get(WeShopCartView.getEditPosition(holder.adapter.cartView))).stock)
			// 库存不足
			Toast.makeText(holder.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
		else if (WeShopCartView.getNewQuantity(holder.adapter.cartView) <= 0)
			Toast.makeText(holder.adapter.activity, "购买数量必须大于0",
					Toast.LENGTH_SHORT).show();
		else {
			// The update runs on a new thread because EditNumRequest makes a network request.
			new Thread(new EditNumRequest(this)).start();
		}
	}
}

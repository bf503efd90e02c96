/*
 * Applies an accepted quantity change on the UI thread. It adjusts the total for a selected row,
 * stores the new quantity on the item and refreshes the list; a refusal only shows the server
 * message.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCartView;

final class EditNumResultTask implements Runnable {

	private EditNumRequest editTask;
	private EditNumResult result;

	EditNumResultTask(EditNumRequest editNumRequest,
			EditNumResult editNumResult) {

		editTask = editNumRequest;
		result = editNumResult;
	}

	public final void run() {

		if (result.success) {

			// Only a selected row counts toward the total, which moves by price × (new − old
			// quantity). For example, price 10, old 2 and new 5 add 30.
			if (((CartItem) editTask.confirmClick.holder.adapter.items.get(WeShopCartView.getEditPosition(editTask.confirmClick.holder.adapter.cartView))).selected == true) {

				WeShopCartView.setTotalPrice(editTask.confirmClick.holder.adapter.cartView,
						Double.valueOf(
								WeShopCartView.getTotalPrice(editTask.confirmClick.holder.adapter.cartView).doubleValue()
										+ Double.parseDouble(((CartItem) editTask.confirmClick.holder.adapter.items.get(WeShopCartView.getEditPosition(editTask.confirmClick.holder.adapter.cartView))).priceInfo.price)
										* (WeShopCartView.getNewQuantity(editTask.confirmClick.holder.adapter.cartView)
												- WeShopCartView.getOldQuantity(editTask.confirmClick.holder.adapter.cartView))));

				// The label shows the absolute value of the total.
				WeShopCartView.getTotalPriceView(editTask.confirmClick.holder.adapter.cartView).setText(""
						+ DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(editTask.confirmClick.holder.adapter.cartView).doubleValue())));
			}
			((CartItem) editTask.confirmClick.holder.adapter.items.get(WeShopCartView.getEditPosition(editTask.confirmClick.holder.adapter.cartView))).quantity = WeShopCartView.getNewQuantity(editTask.confirmClick.holder.adapter.cartView);
			WeShopCartView.getCartAdapter().notifyDataSetChanged();
		} else {

			// On failure neither the total nor the item's quantity changes.
			WeShopCartView.showMessage(editTask.confirmClick.holder.adapter.cartView, editTask.confirmClick.holder.adapter.activity, result.message);
		}
	}
}

/*
 * Toggles one goods row from its row area and keeps the store header and the total in step.
 * Unchecking subtracts price × quantity, clears the nearest header above and unchecks the
 * select-all box. Checking adds price × quantity and selects the header when all goods of that
 * store are now selected.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopCartView;

// item勾选状态改变
final class ItemCheckClickListener implements View.OnClickListener {

	private CartAdapter adapter;
	private CartItem item;
	private int position;

	// 构造
	ItemCheckClickListener(CartAdapter cartAdapter, CartItem cartItem,
			int index) {
		adapter = cartAdapter;
		item = cartItem;
		position = index;
	}

	public final void onClick(View view) {
		
		if (item.selected) {
			adapter.cartView.selectedMap.put(position, false);
			((CartItem) adapter.items.get(position)).selected = false;
			WeShopCartView.setTotalPrice(adapter.cartView,Double.valueOf(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
							- Double.parseDouble(item.priceInfo.price)*item.quantity));
			// Unselects the first header above this row, since a store with an unchecked goods row
			// is not fully selected.
			for (int i = position - 1; i >= 0; i--) {

				if (((CartItem) adapter.items.get(i)).priceInfo == null) {
					adapter.cartView.selectedMap.put(i, false);
					((CartItem) adapter.items.get(i)).selected = false;
					break;
				}
			}
			WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.weshop_credit_unselect));
		} else {

			adapter.cartView.selectedMap.put(position, true);
			((CartItem) adapter.items.get(position)).selected = true;
			WeShopCartView.setTotalPrice(adapter.cartView,Double.valueOf(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
							+ Double.parseDouble(item.priceInfo.price) * item.quantity));

			boolean flag_is_allow_store = false;
			// Forward scan: true if this is the last row, if the next row is a header, or if all
			// goods up to the next header are selected.
			if (position == adapter.items.size() - 1) {

				flag_is_allow_store = true;
			} else {

				for (int k = position + 1; k < adapter.items.size(); k++) {

					if (((CartItem) adapter.items.get(k)).priceInfo == null) {
						flag_is_allow_store = true;
						break;
					} else if (!((CartItem) adapter.items.get(k)).selected) {
						flag_is_allow_store = false;
						break;
					}
					flag_is_allow_store = true;
				}
			}

			// 向前查找所属店铺，遇到未选中的商品则停止
			int storeIndex;
			boolean foundStore = false;
			// Backward scan: an unselected goods row before the header sets storeIndex to -1 and
			// leaves foundStore false. For example, checking the last row of [store, selected
			// goods, this] selects index 0.
			for (storeIndex = position - 1; storeIndex >= 0; storeIndex--) {

				if (((CartItem) adapter.items.get(storeIndex)).selected == false
						&& ((CartItem) adapter.items.get(storeIndex)).priceInfo != null) {
					storeIndex = -1;
					break;
				} else if (((CartItem) adapter.items.get(storeIndex)).priceInfo == null) {
					foundStore = true;
					break;
				}
			}
		
			if (foundStore) {
				if (flag_is_allow_store == true) {
					
					if (storeIndex >= 0) {
						// 选中商店名称控件
						adapter.cartView.selectedMap.put(storeIndex, true);
						((CartItem) adapter.items.get(storeIndex)).selected = true;
					}
				}
			}
		}

		// The select-all box is only ever set checked here; the unchecking branch above clears it.
		if (WeShopCartView.isAllSelected(adapter.cartView)){
			WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.weshop_collect_checkbox_pitch_on));
		}
		WeShopCartView.setCartItems(adapter.cartView, adapter.items);
		WeShopCartView.getTotalPriceView(adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue())));
		WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}
}

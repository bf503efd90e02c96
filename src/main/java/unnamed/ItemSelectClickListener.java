/*
 * Toggles a store header row and, with it, each goods row after it up to the next header. It keeps
 * the total, the item flags and the selection map in step.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopCartView;

// item选中状态改变
final class ItemSelectClickListener implements View.OnClickListener {

	private CartAdapter adapter;
	private int position;

	// 构造
	ItemSelectClickListener(CartAdapter cartAdapter, int index) {

		adapter = cartAdapter;
		position = index;
	}

	public final void onClick(View view) {

		// Unselecting subtracts price × quantity for each goods row of the store. For example,
		// rows of 3 × 2 and 5 × 1 take 11 off the total.
		if (((CartItem) adapter.items.get(position)).selected) {
			// 点击已选中的 取消选中
			adapter.cartView.selectedMap.put(position, false);
			((CartItem) adapter.items.get(position)).selected = false;
			// 遍历店铺下的所有选项
			for (int i = position + 1; i < adapter.getCount(); i++) {

				// 遍历到下一个店铺就停止
				if (((CartItem) adapter.items.get(i)).priceInfo == null) {
					break;
				}
				WeShopCartView.setTotalPrice(adapter.cartView,Double.valueOf(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
								- Double.parseDouble(((CartItem) adapter.items.get(i)).priceInfo.price)
								* ((CartItem) adapter.items.get(i)).quantity));
				// 取消选中
				adapter.cartView.selectedMap.put(i, false);
				((CartItem) adapter.items.get(i)).selected = false;
			}
			WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.weshop_credit_unselect));
		} else {
			// 用户点击了未选中的，选中此选项和其他未选中的选项
			adapter.cartView.selectedMap.put(position, true);
			((CartItem) adapter.items.get(position)).selected = true;
			// 遍历这个店铺下的所有选项
			for (int i = position + 1; i < adapter.getCount(); i++) {

				// 遍历到下一个店铺就停止
				if (((CartItem) adapter.items.get(i)).priceInfo == null) {
					break;
				}
				// With one row of 4 × 1 already selected and one of 6 × 2 not, only 12 is added.
				if (!((CartItem) adapter.items.get(i)).selected) {
					// 不重复累加
					WeShopCartView.setTotalPrice(adapter.cartView,Double.valueOf(
									WeShopCartView.getTotalPrice(adapter.cartView).doubleValue()
									+ Double.parseDouble(((CartItem) adapter.items.get(i)).priceInfo.price)
									* ((CartItem) adapter.items.get(i)).quantity));
				}
				// 选中
				adapter.cartView.selectedMap.put(i, true);
				((CartItem) adapter.items.get(i)).selected = true;
			}
			// The select-all box is checked only once the whole cart is selected; the unselect
			// branch always unchecks it.
			if (WeShopCartView.isAllSelected(adapter.cartView))
				WeShopCartView.getSelectAllView(adapter.cartView).setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.weshop_collect_checkbox_pitch_on));
		}

		WeShopCartView.setCartItems(adapter.cartView, adapter.items);
		// 改变结算按钮的价格
		WeShopCartView.getTotalPriceView(adapter.cartView).setText(""
				+ DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(adapter.cartView).doubleValue())));
		// 动态刷新Adapter
		WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}
}

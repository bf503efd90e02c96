/*
 * Records the touched row as the cart view's edit position and snapshots its current quantity as
 * the old quantity, which the edit-result task later uses to adjust the total.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCartView;

// 比较中心计算框事件
final class CartItemTouchListener implements View.OnTouchListener {

	private CartAdapter adapter;
	private int position;

	CartItemTouchListener(CartAdapter cartAdapter, int index) {
		this.adapter = cartAdapter;
		position = index;
	}

	public final boolean onTouch(View view,
			MotionEvent event) {
		WeShopCartView.setEditPosition(adapter.cartView, position);
		WeShopCartView.setOldQuantity(adapter.cartView, ((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity);
		return false;
	}
}

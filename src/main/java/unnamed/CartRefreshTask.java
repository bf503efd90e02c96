/*
 * Rebuilds the cart list from the stored cart result. An absent or successful-but-empty result
 * shows the empty view and hides three other views; otherwise the shop groups are flattened into a
 * new cart item list, a fresh CartAdapter is made over it and set on the list view, and the total
 * price text resets to 0.00.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefreshTask implements Runnable {
	private WeShopCartView cartView;

	public CartRefreshTask(WeShopCartView cartView) {
		this.cartView = cartView;
	}

	@Override
	public final void run() {
		// A null shopGroups always counts as empty; an empty list only does when the status is
		// successful, so an unsuccessful result with no groups takes the else branch and gets an
		// adapter over an empty list.
		if (WeShopCartView.getCartResult(this.cartView).shopGroups == null || (WeShopCartView.getCartResult(this.cartView).status.success && WeShopCartView.getCartResult(this.cartView).shopGroups.size() == 0)) {
			this.cartView.findViewById(2131361853).setVisibility(View.VISIBLE);
			this.cartView.findViewById(2131362243).setVisibility(View.GONE);
			this.cartView.findViewById(2131362245).setVisibility(View.GONE);
			this.cartView.findViewById(2131362249).setVisibility(View.GONE);
		} else {
			ArrayList groups = WeShopCartView.getCartResult(this.cartView).shopGroups;
			WeShopCartView.setCartItems(this.cartView, new ArrayList());

			for (int i = 0; i < groups.size(); ++i) {
				CartItem header = new CartItem();
				header.shopId = ((CartShopGroup) groups.get(i)).shopId;
				header.storeName = ((CartShopGroup) groups.get(i)).title;
				header.imageUrl = ((CartShopGroup) groups.get(i)).imageUrl;
				// a shop header row is only listed when the cart spans several shops
				if (WeShopCartView.getCartResult(this.cartView).shopGroups.size() != 1) {
					WeShopCartView.getCartItems(this.cartView).add(header);
				}

				for (int j = 0; j < ((CartShopGroup) groups.get(i)).items.size(); ++j) {
					WeShopCartView.getCartItems(this.cartView).add((CartItem) ((CartShopGroup) groups.get(i)).items.get(j));
				}
			}

			WeShopCartView.getTotalPriceView(this.cartView).setText("0.00");
			WeShopCartView.setCartAdapter(new CartAdapter(this.cartView, WeShopCartView.getBaseActivity(this.cartView), WeShopCartView.getCartItems(this.cartView)));
			WeShopCartView.getCartListView(this.cartView).setAdapter(WeShopCartView.getCartAdapter());
		}

	}
}

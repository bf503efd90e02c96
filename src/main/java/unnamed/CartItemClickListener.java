/*
 * Click listener on a cart line that marks the cart view for refresh and opens the line's product
 * action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopCartView;

/**
 * Opens the product of a cart line; the cart loads again when that screen closes.
 */
final class CartItemClickListener implements View.OnClickListener {

    private CartAdapter adapter;
    private CartItem item;

    CartItemClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // Set before the product screen starts, so the flag is already in place when the cart
        // screen is shown again.
        WeShopCartView.setRefreshPending(adapter.cartView, true);
        // Uses the action read from the line's "Action" node; a header row built by the empty
        // constructor has none.
        ActionLauncher.start(adapter.activity, item.goodsData, 1, null, null, null);
    }
}

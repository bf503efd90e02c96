/*
 * Click listener for a cart line's delete button. It opens a confirm dialog whose OK listener
 * receives this object, and with it the adapter, the line and the row position it keeps.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2967037.R;

/**
 * Asks whether to delete a cart line; yes deletes it on the server.
 */
final class CartDeleteConfirm implements View.OnClickListener {

    /**
     * Package-private and final, so DeleteDialogConfirmListener can read the adapter, line and
     * position through this object.
     */
    final CartAdapter adapter;
    final CartItem item;
    final int position;

    CartDeleteConfirm(CartAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public final void onClick(View view) {
        // Cancel goes to a listener built on the adapter's cart view, not on this line.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.tip).setMessage(R.string.cart_delete_confirm)
                .setPositiveButton(R.string.common_ok, new DeleteDialogConfirmListener(this))
                .setNegativeButton(R.string.Cancel, new CartDialogDismissListener(adapter.cartView)).show();
    }
}

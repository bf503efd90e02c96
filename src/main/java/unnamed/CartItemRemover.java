/*
 * Fades a deleted cart line's row out over 300 ms on the UI thread, and hands the end of the fade
 * to a DeleteAnimationListener built around this runnable.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.ralrotra.client2967037.view.WeShopCartView;

/**
 * Fades the deleted line's row out; the row leaves the list when the fade ends, or at once when the
 * row is not shown.
 */
final class CartItemRemover implements Runnable {

    final DeleteCartRequest request;

    CartItemRemover(DeleteCartRequest request) {
        this.request = request;
    }

    public final void run() {
        CartDeleteConfirm confirm = request.deleteHolder.deleteConfirm;
        // The list position minus the first visible position gives the child index, e.g. 7 - 5 =
        // 2; a line scrolled off screen gives null.
        View row = WeShopCartView.getCartListView(confirm.adapter.cartView)
                .getChildAt(confirm.position - WeShopCartView.getCartListView(confirm.adapter.cartView).getFirstVisiblePosition());
        DeleteAnimationListener listener = new DeleteAnimationListener(this);
        if (row == null) {
            // Skips the fade but still runs the end step, so the line is removed anyway.
            listener.onAnimationEnd(null);
            return;
        }
        Animation fade = new AlphaAnimation(1, 0);
        fade.setDuration(300);
        fade.setAnimationListener(listener);
        row.startAnimation(fade);
    }
}

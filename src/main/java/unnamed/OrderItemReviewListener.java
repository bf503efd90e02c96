/*
 * Shows a confirm dialog titled with the order's second action. OK hands control to
 * OrderReviewConfirmListener; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2967037.R;

/**
 * Asks before the order's second action (confirm receipt, review) runs.
 */
final class OrderItemReviewListener implements View.OnClickListener {

    /**
     * Package-private and final so that OrderReviewConfirmListener, which is given this listener,
     * can read the adapter and the order.
     */
    final MyOrderAdapter adapter;
    final OrderInfo order;

    OrderItemReviewListener(MyOrderAdapter adapter, OrderInfo order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // order.actions must hold at least two entries, or get(1) throws before any dialog
        // appears.
        new AlertDialog.Builder(adapter.activity).setTitle(order.actions.get(1).title).setMessage(R.string.order_confirm)
                .setPositiveButton(R.string.common_ok, new OrderReviewConfirmListener(this))
                .setNegativeButton(R.string.Cancel, new MyOrderDialogDismissListener(adapter.orderView)).show();
    }
}

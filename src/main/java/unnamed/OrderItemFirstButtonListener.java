/*
 * Launches the order's first action through launchAction and passes the order view's action
 * callback along with it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

/**
 * Runs the order's first action; the list loads again when the screen it opens closes.
 */
final class OrderItemFirstButtonListener implements View.OnClickListener {

    private MyOrderAdapter adapter;
    private OrderInfo order;

    OrderItemFirstButtonListener(MyOrderAdapter adapter, OrderInfo order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Needs at least one action, or get(0) throws IndexOutOfBoundsException; the last two
        // arguments are passed as null.
        ActionLauncher.launchAction(adapter.activity, order.actions.get(0),
                WeShopMyOrderView.getActionCallback(adapter.orderView), null, null);
    }
}

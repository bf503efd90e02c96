/*
 * Builds a product action by hand from the order's first line and launches it with no callback.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product page of the order's first line.
 */
final class OrderItemDetailClickListener implements View.OnClickListener {

    private MyOrderAdapter adapter;
    private OrderInfo order;

    OrderItemDetailClickListener(MyOrderAdapter adapter, OrderInfo order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        ActionItem product = new ActionItem();
        product.type = 200006;
        product.title = order.items.get(0).name;
        // The param carries only the item id, so itemId 42 gives "&ItemId=42"; an order with no
        // lines throws IndexOutOfBoundsException at get(0).
        product.actionParam = "&ItemId=" + order.items.get(0).itemId;
        ActionLauncher.launch(adapter.activity, product, null);
    }
}

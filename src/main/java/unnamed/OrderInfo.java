/*
 * Parses one Order node: scalar fields from lowercase keys, the price from the node itself, then
 * the Item lines and Action entries, each in reply order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An order in the user's list: its id, title, status as shown, total, lines, the seller and the
 * actions that its status offers (the first two are the row's buttons).
 */
public final class OrderInfo {

    public long orderId;
    public String title;
    public String status;
    public PriceInfo price;
    public ArrayList<OrderItemInfo> items = new ArrayList<OrderItemInfo>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public long toUserId;

    public OrderInfo(Response node) {
        orderId = node.getLong("id");
        title = node.getString("title");
        status = node.getString("status");
        // PriceInfo reads this same node, not a child.
        price = new PriceInfo(node);
        toUserId = node.getLong("toUID");
        for (Response item : node.getList("Item")) {
            items.add(new OrderItemInfo(item));
        }
        // OrderItemFirstButtonListener reads index 0 and OrderItemReviewListener reads index 1, so
        // those buttons need at least one and two actions.
        for (Response action : node.getList("Action")) {
            actions.add(new ActionItem(action));
        }
    }
}

/*
 * Reads one order line's ids, name and image URL from lowercase keys; the public fields are set
 * only here.
 */
package unnamed;

/**
 * A line of an order: the product, its name and picture.
 */
public final class OrderItemInfo {

    public long orderId;
    public long itemId;
    public String name;
    public String imageUrl;

    public OrderItemInfo(Response node) {
        orderId = node.getLong("orderId");
        itemId = node.getLong("itemId");
        name = node.getString("name");
        imageUrl = node.getString("imageUrl");
    }
}

/*
 * Built from a reply root: DeliveryInfo is always parsed, and DiscountInfo only when at least one
 * such child is present.
 */
package unnamed;

/**
 * The price info of an order for a count and a receiver: its delivery, and its discount when the
 * server offers one (else null).
 */
public final class OrderResponse extends Result {

    public OrderOptions deliveryInfo;
    public OrderOptions discountInfo;

    public OrderResponse(Response root) {
        super(root);
        deliveryInfo = new OrderOptions(root.getChild("DeliveryInfo"));
        if (root.getList("DiscountInfo").size() > 0) {
            discountInfo = new OrderOptions(root.getChild("DiscountInfo"));
        }
    }
}

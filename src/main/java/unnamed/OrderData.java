/*
 * Builds one page of orders from the Order children, in reply order; a reply with none gives an
 * empty list, never null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders; status.complete tells that no page follows.
 */
public final class OrderData extends Result {

    public ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();

    public OrderData(Response root) {
        super(root);
        for (Response order : root.getList("Order")) {
            orders.add(new OrderInfo(order));
        }
    }
}

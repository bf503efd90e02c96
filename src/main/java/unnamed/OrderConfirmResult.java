/*
 * Builds the buy-now confirm data from one reply root. It reads the product from Item, an optional
 * receiver, the submit token, the per-seller lines and the Action child, then parses the same root
 * again as an OrderResponse to get the delivery and discount options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the buy-now confirm screen shows: the product and the count to buy, the order's receiver
 * (null until one is chosen), whether the user has any address, the token that submits the order
 * once, its lines, the link to its details and its price info.
 */
public final class OrderConfirmResult extends Result {

    public OrderItem item;
    public ReceiverInfo address;
    public boolean hasReceiver;
    public String orderIdentity;
    public List<OrderLine> lines = new ArrayList<OrderLine>();
    public ActionItem action;
    public OrderResponse orderInfo;

    public OrderConfirmResult(Response root) {
        super(root);
        item = new OrderItem(root.getChild("Item"));
        // address is left null when the reply has no Receiver child.
        if (root.getList("Receiver").size() > 0) {
            address = new ReceiverInfo(root.getChild("Receiver"));
        }
        hasReceiver = root.getBoolean("hasReceiver");
        orderIdentity = root.getString("orderIdentity");
        // Lines keep reply order; a reply with no Line children leaves the list empty, never null.
        for (Response line : root.getList("Line")) {
            lines.add(new OrderLine(line));
        }
        action = new ActionItem(root.getChild("Action"));
        // The whole root is parsed a second time as an OrderResponse, so its delivery and discount
        // options come from the same reply.
        orderInfo = new OrderResponse(root);
    }
}

/*
 * Parses the cart settlement reply on top of ShopCartResult, whose constructor reads the same root
 * first.
 */
package unnamed;

/**
 * Reply of the settlement of cart lines: the lines by store, their total, the receiver (the chosen
 * or default one, else null), whether the user has any, the action that lists the lines, and the
 * OrderIdentity that its one submit carries.
 */
public final class OrderCartResult extends ShopCartResult {

    public ActionItem detailAction;
    public boolean hasReceiver;
    public ReceiverInfo receiver;
    public String orderIdentity;
    public PriceInfo total;

    public OrderCartResult(Response root) {
        super(root);
        detailAction = new ActionItem(root.getChild("DetailAction"));
        hasReceiver = root.getBoolean("HasReceiver");
        // receiver stays null unless the reply has at least one Receiver child; hasReceiver is
        // read on its own, so it can be true while receiver is null.
        if (root.getList("Receiver").size() > 0) {
            receiver = new ReceiverInfo(root.getChild("Receiver"));
        }
        orderIdentity = root.getString("OrderIdentity");
        // The total is read from the root node itself, not from a child.
        total = new PriceInfo(root);
    }
}

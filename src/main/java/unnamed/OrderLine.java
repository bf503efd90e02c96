/*
 * Serializable pair of user ids for one seller's share of an order, read from lowercase keys.
 */
package unnamed;

import java.io.Serializable;

/**
 * One seller's part of an order: who is paid and who sells.
 */
public final class OrderLine implements Serializable {

    public long payeeUid;
    public long sellerUid;

    public OrderLine(Response node) {
        payeeUid = node.getLong("payeeUid");
        sellerUid = node.getLong("sellerUid");
    }
}

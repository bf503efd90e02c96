/*
 * Holds one seller's id together with the buyer's note for that seller; the note starts empty, not
 * null.
 */
package unnamed;

/**
 * What the buyer writes to one seller (a store of the settlement).
 */
public final class CartItemComment {

    public String sellerId;
    public String comment = "";

    public CartItemComment(String sellerId) {
        this.sellerId = sellerId;
    }
}

/*
 * Serializable cart row. The Response constructor reads a product line from a node, and the empty
 * constructor lets a store header be filled in field by field.
 */
package unnamed;

import java.io.Serializable;

/**
 * A row of the cart: a line (how many of a product, at its price) or, without a price, the header
 * of a store.
 */
public final class CartItem implements Serializable {

    public long cartId;
    public String name = "";
    /** The line's variant; "" for none. */
    public String info = "";
    public String imageUrl = "";
    public String storeName = "";
    public String shopId = "";
    public int quantity;
    public int stock;
    public boolean selected;
    public PriceInfo priceInfo;
    /** The action that opens the line's product; null for a header. */
    public ActionItem goodsData;

    /**
     * Leaves the strings at "", the numbers at 0, selected false, and priceInfo and goodsData
     * null, which is the header form.
     */
    public CartItem() {
    }

    /**
     * Sets neither storeName, shopId nor selected; they keep their defaults unless set afterwards.
     */
    public CartItem(Response node) {
        cartId = node.getLong("cartId");
        name = node.getString("name");
        info = node.getString("info");
        imageUrl = node.getString("imageUrl");
        quantity = node.getInt("quantity");
        stock = node.getInt("stock");
        // The price is read from this same node, not from a child.
        priceInfo = new PriceInfo(node);
        // The line's action comes from its "Action" child, so goodsData is never null on this
        // path.
        goodsData = new ActionItem(node.getChild("Action"));
    }
}

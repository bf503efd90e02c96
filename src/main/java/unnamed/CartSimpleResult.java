/*
 * Reads the base status through Result, then takes the number of lines from the reply's "Count"
 * value.
 */
package unnamed;

/**
 * Reply of /weshop/order/WsShopCartListSimple: how many lines the user's cart holds.
 */
public final class CartSimpleResult extends Result {

    public int count;

    public CartSimpleResult(Response root) {
        super(root);
        count = root.getInt("Count");
    }
}

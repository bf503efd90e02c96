/*
 * After the base status, reads the number of lines left in the cart from "Count".
 */
package unnamed;

/**
 * Reply of /weshop/order/WsShopCartDel: how many lines the cart still holds.
 */
public final class DeleteResult extends Result {

    public int cartCount;

    public DeleteResult(Response root) {
        super(root);
        cartCount = root.getInt("Count");
    }
}

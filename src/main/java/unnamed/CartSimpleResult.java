package unnamed;

/**
 * The reply of the cart count: the status and the number of items in the user's cart.
 */
public final class CartSimpleResult extends Result {

    public int count;

    public CartSimpleResult(Response root) {
        super(root);
        count = root.getInt("count");
    }
}

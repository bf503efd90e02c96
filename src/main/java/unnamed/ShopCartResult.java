/*
 * Typed reply whose CartShopGroup list follows the Shop elements in document order. The class is
 * not final, so other replies can extend it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The user's cart, or the lines of a settlement: the lines by store, one "Shop" element each.
 */
public class ShopCartResult extends Result {

    public ArrayList<CartShopGroup> shopGroups = new ArrayList<CartShopGroup>();

    public ShopCartResult(Response root) {
        super(root);
        for (Response shop : root.getList("Shop")) {
            shopGroups.add(new CartShopGroup(shop));
        }
    }
}

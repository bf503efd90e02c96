/*
 * Builds one store's group from its node, turning every "Line" child into a CartItem in the order
 * the reply lists them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lines of one store in the cart.
 */
public final class CartShopGroup implements Serializable {

    public String shopId;
    public String title;
    public String imageUrl;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public CartShopGroup(Response node) {
        shopId = node.getString("shopId");
        title = node.getString("title");
        imageUrl = node.getString("imageUrl");
        for (Response line : node.getList("Line")) {
            CartItem item = new CartItem(line);
            // Copies the store id onto each line, so a line still carries it when it is handled
            // apart from its group.
            item.shopId = shopId;
            items.add(item);
        }
    }
}

/*
 * Typed reply read in two passes over the root: Group children become CategoryGroups and Product
 * children become ProductInfos, each in document order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The reply of the shop home and of the product query: the category groups (home only) and the
 * products.
 */
public final class ShopHomeResult extends Result {

    public ArrayList<CategoryGroup> groups = new ArrayList<CategoryGroup>();
    public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();

    public ShopHomeResult(Response root) {
        super(root);
        // A reply without Group elements, such as the product query's, leaves groups empty rather
        // than null.
        for (Response group : root.getList("Group")) {
            groups.add(new CategoryGroup(group));
        }
        for (Response product : root.getList("Product")) {
            products.add(new ProductInfo(product));
        }
    }
}

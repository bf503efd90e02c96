/*
 * Built from one Product element of a reply. Each Image child adds its url in document order. The
 * price comes from the same node through PriceInfo, and the action from the Action child.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product of the shop's grid: its pictures, title, price and the action that opens its page.
 */
public final class ProductInfo implements Serializable {

    public List<String> images = new ArrayList<String>();
    public String title;
    public PriceInfo price;
    public ActionItem action;

    public ProductInfo(Response node) {
        for (Response image : node.getList("Image")) {
            images.add(image.getString("url"));
        }
        title = node.getString("title");
        price = new PriceInfo(node);
        // A product without an Action child gets an ActionItem built from an empty node, since
        // getChild never returns null.
        action = new ActionItem(node.getChild("Action"));
    }
}

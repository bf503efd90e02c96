/*
 * Holds one product-page action, parsed from a response node by ActionItem's constructor.
 */
package unnamed;

import java.io.Serializable;

/**
 * One of the actions a product page offers (its shop, all comments, the cart).
 */
public final class ActionEntry implements Serializable {

    public ActionItem action;

    public ActionEntry(Response node) {
        action = new ActionItem(node);
    }
}

/*
 * Value object that reads both parts from the same node, each as an attribute or a child's text.
 */
package unnamed;

import java.io.Serializable;

/**
 * A price as the server sends it: the currency sign and the amount, e.g. "¥" and "12.50".
 */
public final class PriceInfo implements Serializable {

    public String currency;
    public String price;

    public PriceInfo(Response node) {
        currency = node.getString("currency");
        price = node.getString("price");
    }

    /** The price as shown, e.g. "¥12.50". */
    public String getText() {
        // A missing part reads as "" from Response, so a node without a currency gives just the
        // amount.
        return currency + price;
    }
}

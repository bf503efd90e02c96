/*
 * Counts the Option children of a node and keeps only the first as the default.
 */
package unnamed;

import java.io.Serializable;

/**
 * The ways an order may be delivered (or the discounts it may take): how many there are, and the
 * default one, which the server lists first (value: the amount, label: its name).
 */
public final class OrderOptions implements Serializable {

    public int count;
    public OptionTag defaultItem;

    public OrderOptions(Response node) {
        for (Response option : node.getList("Option")) {
            // count++ yields the old value, so only the first pass sets the default: three options
            // give count 3 with the first as defaultItem, and none give 0 and null.
            if (count++ == 0) {
                defaultItem = new OptionTag(option.getString("value"), option.getString("label"));
            }
        }
    }
}

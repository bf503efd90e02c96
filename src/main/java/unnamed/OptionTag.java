/*
 * Value and label string pair, Serializable so it can travel in an Intent or Bundle; OrderItem and
 * OrderOptions also use it.
 */
package unnamed;

import java.io.Serializable;

/**
 * One option of a form field: the value it is sent as and the label it shows; an option checkbox
 * carries it as its tag.
 */
public final class OptionTag implements Serializable {

    public String value;
    public String label;

    public OptionTag(String value, String label) {
        this.value = value;
        this.label = label;
    }
}

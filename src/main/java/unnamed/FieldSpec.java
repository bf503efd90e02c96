/*
 * Reads one form field from a response node: four text attributes are copied as they are, plus one
 * OptionTag per "Option" child. FormField later pairs this spec with the view that holds its
 * value.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of a form the server sent: its name (the parameter it is sent as), its type (text,
 * number, textarea, choice, option, photo, file or label), its label, its value and its options.
 */
public final class FieldSpec implements Serializable {

    public String name;
    public String type;
    public String label;
    public String value;
    public List<OptionTag> options = new ArrayList<OptionTag>();

    public FieldSpec(Response node) {
        name = node.getString("name");
        type = node.getString("type");
        label = node.getString("label");
        value = node.getString("value");
        // Options keep the order of the "Option" children, and each holds that child's value and
        // label.
        for (Response option : node.getList("Option")) {
            options.add(new OptionTag(option.getString("value"), option.getString("label")));
        }
    }
}

/*
 * Reads a category's id and name from its node, and serves as the base of CategoryGroup.
 */
package unnamed;

import java.io.Serializable;

/**
 * A category of the shop's category panel.
 */
public class CategoryItem implements Serializable {

    public long id;
    public String name;

    public CategoryItem(Response node) {
        id = node.getLong("id");
        name = node.getString("name");
    }
}

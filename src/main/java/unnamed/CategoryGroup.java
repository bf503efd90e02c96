/*
 * A category item that also parses its "Category" children into plain CategoryItems; since the
 * children are never groups, nesting stops at one level.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A group of the category panel; a group without categories is picked as a category itself.
 */
public final class CategoryGroup extends CategoryItem {

    public ArrayList<CategoryItem> children = new ArrayList<CategoryItem>();

    public CategoryGroup(Response node) {
        super(node);
        for (Response child : node.getList("Category")) {
            children.add(new CategoryItem(child));
        }
    }
}

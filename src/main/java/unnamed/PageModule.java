/*
 * Parses one module: its kind and label strings, its display settings from this same node, and its
 * PageItem children in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its kind (grid, list, imagelist, gallery, roller, image, banner, or
 * a layout named by label), how it shows its items, and the items.
 */
public final class PageModule implements Serializable {

    public String kind;
    public String label;
    public PageConfig config;
    public ArrayList<PageItem> items = new ArrayList<PageItem>();

    public PageModule(Response node) {
        kind = node.getString("kind");
        label = node.getString("label");
        // PageConfig reads the module node itself, so columns, colours and the hideTitle flag sit
        // beside kind and label in the reply.
        config = new PageConfig(node);
        for (Response item : node.getList("PageItem")) {
            items.add(new PageItem(item));
        }
    }
}

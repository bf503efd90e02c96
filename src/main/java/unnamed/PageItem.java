/*
 * Reads one module item's three text fields and wraps its Link child as the ActionItem that
 * PageItemClickListener launches.
 */
package unnamed;

import java.io.Serializable;

/**
 * One item of a module: picture, title, info line, and the action it links to.
 */
public final class PageItem implements Serializable {

    public String imageUrl;
    public String title;
    public String info;
    public ActionItem link;

    public PageItem(Response node) {
        imageUrl = node.getString("imageUrl");
        title = node.getString("title");
        info = node.getString("info");
        link = new ActionItem(node.getChild("Link"));
    }
}

/*
 * Reads a linked item's image URL and, when a Cover child exists, builds an ImageRef for it.
 */
package unnamed;

import java.io.Serializable;

/**
 * The content a module page item links to: its cover picture, or else its image.
 */
public final class PageContent implements Serializable {

    public ImageRef cover;
    public String imageUrl;

    public PageContent(Response node) {
        imageUrl = node.getString("imageUrl");
        if (node.getList("Cover").size() > 0) {
            cover = new ImageRef();
            // Only url is set, so the cover's other ImageRef fields keep their defaults.
            cover.url = node.getChild("Cover").getString("url");
        }
    }
}

/*
 * Parses a chat picture's id, URL and title, and puts the "detail" text into a nested Detail
 * holder that is created along with the item.
 */
package unnamed;

import java.io.Serializable;

/**
 * A picture that chat messages show, with its title and description for the preview.
 */
public final class ChatImageItem implements Serializable {

    /** The picture's description. */
    public static final class Detail implements Serializable {
        public String text;

        /**
         * Returns the stored text unchanged; no formatting is applied.
         */
        public String toDisplayText() {
            return text;
        }
    }

    public long id;
    public String imageUrl;
    public String title;
    public Detail detail = new Detail();

    public ChatImageItem(Response node) {
        id = node.getLong("id");
        imageUrl = node.getString("imageUrl");
        title = node.getString("title");
        // The detail text is written into the Detail created at field initialisation, so detail
        // itself is never null.
        detail.text = node.getString("detail");
    }
}

package unnamed;

import java.io.Serializable;

/**
 * One row of a detail page's list: who wrote it and what.
 */
public class ListEntry implements Serializable {

    public String title = "";
    public String text = "";

    public ListEntry() {
    }

    public ListEntry(Response node) {
        title = node.getString("title");
        text = node.getString("text");
    }
}

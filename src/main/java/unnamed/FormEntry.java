/*
 * Builds a list entry from a response node, keeping its image, its title and one chosen action.
 */
package unnamed;

import java.io.Serializable;

/**
 * One entry of a content list: its picture, its title and the action it opens (the default one of
 * its actions, else the first).
 */
public class FormEntry implements Serializable {

    public String image;
    public String title;
    public ActionItem action;

    public FormEntry(Response node) {
        image = node.getString("image");
        title = node.getString("title");
        for (Response child : node.getList("Action")) {
            // The first action fills the empty slot, and a later one replaces it only when marked
            // default, so with several defaults the last wins; with no actions it stays null.
            if (action == null || child.getBoolean("isDefault")) {
                action = new ActionItem(child);
            }
        }
    }
}

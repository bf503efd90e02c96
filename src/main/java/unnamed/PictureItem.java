/*
 * Extends FormEntry, whose constructor reads the node first. It then adds the Action list, a
 * MapItem from the MapItem child and the numeric id.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A picture of a gallery or favourites list, with all the actions it offers.
 */
public final class PictureItem extends FormEntry {

    /** What the item shows on a map. */
    public static final class Info implements Serializable {
        public MapItem mapItem;
    }

    /**
     * Actions keep reply order; a node with none leaves the list empty.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public Info info = new Info();
    /** The id of an uploaded picture. */
    public long id;

    public PictureItem(Response node) {
        super(node);
        for (Response child : node.getList("Action")) {
            actions.add(new ActionItem(child));
        }
        info.mapItem = new MapItem(node.getChild("MapItem"));
        id = node.getLong("id");
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * A picture of a gallery or favourites list, with all the actions it offers.
 */
public final class PictureItem extends FormEntry {

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public PictureItem(Response node) {
        super(node);
        for (Response child : node.getList("Action")) {
            actions.add(new ActionItem(child));
        }
    }
}

/*
 * Built from a response node: clickMode and icon are read directly, then one ActionItem per "Item"
 * child is appended in order. So items.get(0) is the action the start icon opens, and
 * StartUpUiRunnable skips the icon when icon is empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the start screen shows: its icon, and the actions a tap on the icon opens when clickMode is 0.
 */
public final class StartItem implements Serializable {

    public int clickMode;
    public String icon;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public StartItem(Response node) {
        clickMode = node.getInt("clickMode");
        icon = node.getString("icon");
        for (Response item : node.getList("Item")) {
            items.add(new ActionItem(item));
        }
    }
}

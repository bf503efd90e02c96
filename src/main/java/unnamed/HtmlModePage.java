package unnamed;

import java.util.ArrayList;

/**
 * What shows around a page in HTML mode: whether a touch on the page closes the menu panel, and the
 * icon over the page with the actions that a tap on it opens (when iconMode is 0).
 */
public final class HtmlModePage extends Result {

    public boolean autoHideMenu;
    public int iconMode;
    public String icon;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public HtmlModePage(Response root) {
        super(root);
        autoHideMenu = root.getBoolean("autoHideMenu");
        iconMode = root.getInt("iconMode");
        icon = root.getString("icon");
        for (Response item : root.getList("Item")) {
            items.add(new ActionItem(item));
        }
    }
}

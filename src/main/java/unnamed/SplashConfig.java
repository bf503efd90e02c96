/*
 * Reads the splash settings from a parsed response node. Numbers and flags are read directly and
 * the colour string goes through PageConfig.color. Then one ActionItem is added per "Item" child,
 * in order, so actions.get(0) is the first one listed.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The splash that PhoneGap shows before its page: a picture on a background colour (splashType 0,
 * where a tap on the picture opens the first action, or 1; other types show none), hidden after
 * delay milliseconds or, with skipOnTouch, on a touch.
 */
public final class SplashConfig extends Result {

    public int splashType;
    public int delay;
    public int backgroundColor;
    public boolean skipOnTouch;
    public String imageUrl;
    /**
     * Starts empty and is only appended to, so a reply with no Item children leaves it empty.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public SplashConfig(Response root) {
        super(root);
        splashType = root.getInt("splashType");
        delay = root.getInt("delay");
        // The colour arrives as text; PageConfig.color turns it into the int that is stored.
        backgroundColor = PageConfig.color(root.getString("backgroundColor"));
        skipOnTouch = root.getBoolean("skipOnTouch");
        imageUrl = root.getString("imageUrl");
        for (Response item : root.getList("Item")) {
            actions.add(new ActionItem(item));
        }
    }
}

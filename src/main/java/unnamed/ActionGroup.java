/*
 * A titled, numbered group of actions; title and items start empty rather than null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of actions on the home page.
 */
public final class ActionGroup implements Serializable {

    public int id;
    public String title = "";
    public List<ActionItem> items = new ArrayList<ActionItem>();
}

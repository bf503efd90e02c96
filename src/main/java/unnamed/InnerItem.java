package unnamed;

import java.io.Serializable;

/**
 * The group an opened action belongs to, handed on to the screen that shows it.
 */
public final class InnerItem implements Serializable {

    public boolean inGroup;
    public ActionGroup group;
    public ActionItem current;

    public InnerItem(boolean inGroup, ActionGroup group, ActionItem current) {
        this.inGroup = inGroup;
        this.group = group;
        this.current = current;
    }
}

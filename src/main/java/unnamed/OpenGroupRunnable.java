/*
 * Opens a given group the same way a clicked group is opened.
 */
package unnamed;

import cn.ralrotra.client2967037.main;

public final class OpenGroupRunnable implements Runnable {

    private main activity;
    private ActionGroup group;

    public OpenGroupRunnable(main activity, ActionGroup group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public final void run() {
        // With several items, a new ActionGroup sharing the same item list is wrapped in an
        // InnerItem and the first item opens. A single item opens alone, and an empty group does
        // nothing.
        if (group.items.size() > 1) {
            ActionGroup thisgroup = new ActionGroup();
            thisgroup.items = group.items;
            InnerItem innerItem = new InnerItem(true, thisgroup, null);
            ActionLauncher.open(activity, (ActionItem) group.items.get(0), innerItem);
        } else if (group.items.size() == 1) {
            ActionLauncher.open(activity, (ActionItem) group.items.get(0), null);
        }
    }
}

/*
 * Opens one action item in the main activity through ActionLauncher with no InnerItem, in a form
 * that can be posted to a handler.
 */
package unnamed;

import cn.ralrotra.client2967037.main;

public final class OpenItemRunnable implements Runnable {

    private main activity;
    private ActionItem item;

    public OpenItemRunnable(main activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        ActionLauncher.open(activity, item, null);
    }
}

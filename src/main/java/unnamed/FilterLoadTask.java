/*
 * Captures everything ActionLauncher.start needs when the task is built and hands it over
 * unchanged on execute, so the launch can wait until the caller chooses to run it.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.component.LayoutRelative;

/**
 * Opens the user's orders of the status that the action names ("FilterType=N", type 232), in the
 * given mode, as ActionLauncher opens that type.
 */
public final class FilterLoadTask {

    private Context context;
    private ActionItem item;
    /**
     * The mode is passed through as given; this class never reads or changes it.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
    }

    /**
     * Each call starts the action again with the same arguments, and nothing marks the task as
     * done.
     */
    public void execute() {
        ActionLauncher.start(context, item, mode, innerItem, container, layoutParams);
    }
}

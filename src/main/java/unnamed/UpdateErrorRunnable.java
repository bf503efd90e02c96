/*
 * Posted when the update check throws. Whatever the exception was, it shows the network-error
 * string through ActionLauncher.showError on the activity reached through task.owner.adapter.
 */
package unnamed;

import cn.ralrotra.client2967037.R;

/**
 * An update check that could not reach the server.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception exception;

    UpdateErrorRunnable(UpdateCheckTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        ActionLauncher.showError(task.owner.adapter.activity, task.owner.adapter.activity.getString(R.string.network_error), null);
    }
}

/*
 * Shows the status message of the parsed UpdateInfo, passing the status along too, on the activity
 * reached through task.owner.adapter.
 */
package unnamed;

/**
 * The server's answer when there is no newer version.
 */
final class UpdateFailedRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateInfo info;

    UpdateFailedRunnable(UpdateCheckTask task, UpdateInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void run() {
        ActionLauncher.showMessage(task.owner.adapter.activity, info.status.message, info.status);
    }
}

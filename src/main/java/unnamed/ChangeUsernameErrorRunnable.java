/*
 * Posted after a user name request throws, it shows the app's short network-error toast through
 * the holder's activity, whatever the exception was.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.R;

/**
 * A user name change that could not reach the server.
 */
final class ChangeUsernameErrorRunnable implements Runnable {
    private ChangeUsernameTask task;
    private Exception exception;

    ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(task.holder.layout.activity, task.holder.layout.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}

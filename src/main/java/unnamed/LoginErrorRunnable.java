package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.R;

/**
 * A login that could not reach the server.
 */
final class LoginErrorRunnable implements Runnable {
    private LoginTask task;
    private Exception exception;

    LoginErrorRunnable(LoginTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Toast.makeText(task.holder.holder.activity, task.holder.holder.activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}

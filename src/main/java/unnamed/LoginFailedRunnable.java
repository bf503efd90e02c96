package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message on a refused login.
 */
final class LoginFailedRunnable implements Runnable {
    private LoginTask task;
    private LoginResponse response;

    LoginFailedRunnable(LoginTask task, LoginResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(task.holder.holder.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}

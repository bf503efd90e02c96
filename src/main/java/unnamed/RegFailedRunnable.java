/*
 * Runnable that keeps the failed AutoRegTask and builds its dialog from that task's response and
 * context.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;

/**
 * Registration failed: shows why, and registers again on retry; the start-up thread waits for it.
 */
final class RegFailedRunnable implements Runnable {
    private AutoRegTask owner;

    RegFailedRunnable(AutoRegTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // A null response means no reply arrived, so a generic network error is shown; otherwise
        // the server's status message is shown.
        String message = owner.response != null ? owner.response.status.message
                : owner.context.getString(R.string.main_network_error);
        // The dialog cannot be cancelled, so the retry button is the only way out, and it starts a
        // new registration.
        new AlertDialog.Builder(owner.context).setIcon(R.drawable.icon).setTitle(R.string.loadingDataError)
                .setMessage(message).setPositiveButton(R.string.loadingDataRetry, new RegRetryListener(owner))
                .setCancelable(false).show();
    }
}

/*
 * Shows, when run on the UI thread, an alert with the exception's message and two buttons: retry,
 * handled by RetryDialogListener, and exit, handled by ErrorDialogExitListener. Both listeners get
 * this runnable and reach the activity through its package-visible field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

public final class ErrorDialogRunnable implements Runnable{
    final main activity;
    private Exception exception;

    public ErrorDialogRunnable(main activity, final Exception e) {
      this.activity = activity;
      this.exception = e;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity)
        .setIcon(R.drawable.icon)
        .setTitle(R.string.loadingDataError)
        .setMessage(this.exception.getMessage())
        .setPositiveButton(R.string.loadingDataRetry, new RetryDialogListener(this))
        .setNegativeButton(R.string.exitAction, new ErrorDialogExitListener(this))
        .show();
    }
  }

/*
 * Handles the retry button of the startup error dialog. It marks the main activity as loading
 * again and reruns its StartUpRunnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.main;

final class RetryDialogListener implements android.content.DialogInterface.OnClickListener {
    private ErrorDialogRunnable owner;

    RetryDialogListener(ErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ApiClient.log("loadContent Start 5");
        main.setLoading(owner.activity, true);
        (new Thread(main.getStartUpRunnable(owner.activity))).start();
    }
}

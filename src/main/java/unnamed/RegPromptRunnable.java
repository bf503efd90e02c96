/*
 * Runnable built from StartUpRunnable; it shows a prompt on that runnable's activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;

/**
 * With no saved login and no automatic registration: asks the user to register or log in.
 */
final class RegPromptRunnable implements Runnable {
    final StartUpRunnable startUp;

    RegPromptRunnable(StartUpRunnable startUp) {
        this.startUp = startUp;
    }

    @Override
    public final void run() {
        // The dialog cannot be cancelled, so it closes only through its two buttons:
        // LoginDialogListener on the positive button and RegDialogListener on the neutral one.
        // Both listeners get this runnable as their back-reference.
        new AlertDialog.Builder(startUp.activity).setIcon(R.drawable.icon).setTitle(R.string.tip)
                .setMessage(R.string.login_dialog_text).setCancelable(false)
                .setPositiveButton(R.string.dialog_positive_text2, new LoginDialogListener(this))
                .setNeutralButton(R.string.dialog_neutral_text, new RegDialogListener(this)).show();
    }
}

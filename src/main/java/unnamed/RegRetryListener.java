/*
 * Retry button of the registration failure dialog: a tap starts a fresh AutoRegTask on the failed
 * task's context.
 */
package unnamed;

import android.content.DialogInterface;

final class RegRetryListener implements DialogInterface.OnClickListener {
    private AutoRegTask owner;

    RegRetryListener(AutoRegTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A new task is made on every tap; the failed task is not run again.
        new AutoRegTask(owner.context).execute();
    }
}

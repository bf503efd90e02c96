/*
 * The exit button of an error dialog; it finishes the activity held by its ErrorDialogRunnable,
 * whichever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private ErrorDialogRunnable owner;

    ErrorDialogExitListener(ErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}

/*
 * The confirm button of the delete dialog; it ignores which button fired and starts, on a new
 * thread, a DeleteCartRequest that holds this listener.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Deletes the confirmed cart line off the UI thread.
 */
final class DeleteDialogConfirmListener implements DialogInterface.OnClickListener {

    final CartDeleteConfirm deleteConfirm;

    DeleteDialogConfirmListener(CartDeleteConfirm deleteConfirm) {
        this.deleteConfirm = deleteConfirm;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(new DeleteCartRequest(this)).start();
    }
}

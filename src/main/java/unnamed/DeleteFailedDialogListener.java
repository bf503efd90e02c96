package unnamed;

import android.content.DialogInterface;

/**
 * Closes the failure dialog of the address detail's save.
 */
final class DeleteFailedDialogListener implements DialogInterface.OnClickListener {

    DeleteFailedDialogListener(DeleteFailedTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

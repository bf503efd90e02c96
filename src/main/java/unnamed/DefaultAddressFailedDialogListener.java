/*
 * Only dismisses the dialog, so the user stays on the detail screen.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the failure dialog of the address detail's save.
 */
final class DefaultAddressFailedDialogListener implements DialogInterface.OnClickListener {

    DefaultAddressFailedDialogListener(DefaultAddressFailedTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

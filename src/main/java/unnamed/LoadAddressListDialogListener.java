package unnamed;

import android.content.DialogInterface;

/**
 * Closes the address list's failure dialog.
 */
final class LoadAddressListDialogListener implements DialogInterface.OnClickListener {

    LoadAddressListDialogListener(LoadAddressListTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog of a refused cart load.
 */
final class CartErrorDismissListener implements DialogInterface.OnClickListener {

    CartErrorDismissListener(CartLoadTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

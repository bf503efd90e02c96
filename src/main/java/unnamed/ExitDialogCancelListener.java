/*
 * The negative button of the exit dialog raised from HtmlModeDragListener; it only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the exit dialog and stays on the page. */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    ExitDialogCancelListener(HtmlModeDragListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

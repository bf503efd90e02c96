package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that shows a page's JavaScript alert. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
    JsAlertDismissListener(HtmlFileChooserClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

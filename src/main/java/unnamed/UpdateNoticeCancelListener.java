/*
 * The constructor ignores its argument. A click only dismisses the dialog and writes nothing,
 * whichever button this listener is attached to.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Later": the notice is not recorded as read, so it shows again on the next start.
 */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener {

    UpdateNoticeCancelListener(UpdateNoticeDialog notice) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

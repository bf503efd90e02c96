/*
 * Dialog button handler that only closes the dialog it belongs to; the list view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(WeShopMessageHistroyListView listView) {
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

/*
 * Click listener of an option row; it asks for confirmation on the adapter's activity before
 * anything else happens.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2967037.R;

/**
 * Action code 7: asks, then logs out of the shop on the server.
 */
final class ShopLogoutClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    ShopLogoutClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Only the positive button acts, through LogoutDialogListener, which gets this listener as
        // its back-reference. The negative button has no listener and just closes the dialog.
        new AlertDialog.Builder(owner.activity).setTitle(R.string.tip).setMessage(R.string.logout_text)
                .setPositiveButton(R.string.dialog_positive_text, new LogoutDialogListener(this))
                .setNegativeButton(R.string.dialog_negative_text, null).show();
    }
}

package unnamed;

import android.content.DialogInterface;

/**
 * Neither logs in nor registers: the dialog just closes.
 */
final class LoginDialogNegativeListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener parent;

    LoginDialogNegativeListener(UserInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the login: the dialog just closes.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener parent;

    LogoutCancelListener(UserInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

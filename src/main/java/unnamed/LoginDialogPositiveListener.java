package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.LoginActivity;

/**
 * Opens the login screen.
 */
final class LoginDialogPositiveListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener parent;

    LoginDialogPositiveListener(UserInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.startActivity(new Intent(parent.parent.activity, LoginActivity.class).putExtra("isExtends", true));
    }
}

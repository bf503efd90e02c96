package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.RegActivity;

/**
 * Opens registration.
 */
final class LoginDialogNeutralListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener parent;

    LoginDialogNeutralListener(UserInfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.parent.activity.startActivity(new Intent(parent.parent.activity, RegActivity.class).putExtra("isExtends", true));
    }
}

/*
 * Handles the login button of the registration prompt. It starts LoginActivity from the startup
 * runnable's activity with isExtends set and request code 1, so the result returns to that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.LoginActivity;

final class LoginDialogListener implements android.content.DialogInterface.OnClickListener {
    private RegPromptRunnable owner;

    LoginDialogListener(RegPromptRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent reg = new Intent();
        reg.setClass(owner.startUp.activity, LoginActivity.class);
        reg.putExtra("isExtends", true);
        owner.startUp.activity.startActivityForResult(reg, 1);
    }
}

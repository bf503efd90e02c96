/*
 * Handles the register button of the registration prompt. It starts RegActivity from the startup
 * runnable's activity with isExtends set and request code 1, so the result returns to that
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.RegActivity;

final class RegDialogListener implements android.content.DialogInterface.OnClickListener {
    private RegPromptRunnable owner;

    RegDialogListener(RegPromptRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent reg = new Intent();
        reg.setClass(owner.startUp.activity, RegActivity.class);
        reg.putExtra("isExtends", true);
        owner.startUp.activity.startActivityForResult(reg, 1);
    }
}

package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2967037.R;

/**
 * Action code 5: asks, then opens account management.
 */
final class ManageAccountClickListener implements View.OnClickListener {
    final OptionListAdapter owner;

    ManageAccountClickListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.manage_account).setMessage(R.string.account_manage_text)
                .setPositiveButton(R.string.common_ok, new AccountManageDialogListener(this))
                .setNegativeButton(R.string.dialog_negative_text, null).show();
    }
}

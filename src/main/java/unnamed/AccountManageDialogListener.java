/*
 * Dialog click handler that starts the account-management activity from the activity reached
 * through its ManageAccountClickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.ManageAccountActivity;

final class AccountManageDialogListener implements DialogInterface.OnClickListener {

	private ManageAccountClickListener parent;

	AccountManageDialogListener(ManageAccountClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every button using this listener does the same thing,
		// and isExtends is always true.
		parent.owner.activity.startActivity(
				new Intent(parent.owner.activity, ManageAccountActivity.class)
						.putExtra("isExtends", true));
	}
}

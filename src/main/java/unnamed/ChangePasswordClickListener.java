/*
 * Responds to a submit click by starting a new background thread that runs ChangePasswordTask. The
 * task reads the two password fields held here and reaches the activity through layout. The click
 * returns at once, so the network request never runs on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2967037.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
	final ChangePasswordLayout layout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	/**
	 * Constructs a <code>ChangePasswordClickListener</code> and connects to
	 * controls.
	 * @param layout The calling layout.
	 * @param activity The calling activity.
	 * @param oldPassword Old password
	 * @param newPassword New password
	 */
	ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity,
			EditText oldPassword, EditText newPassword) {
		this.layout = layout;
		oldPasswordField = oldPassword;
		newPasswordField = newPassword;
	}

	@Override
	public final void onClick(View arg0) {
		new Thread(new ChangePasswordTask(this)).start();
	}
}

/*
 * Responds to a submit click by starting a new background thread that runs ChangeUsernameTask. The
 * task reads the current-password and new-name fields held here and reaches the activity through
 * layout. The click returns at once, so the request never blocks the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2967037.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
	final ChangeUsernameLayout layout;
	final EditText oldPasswordField;
	final EditText newNameField;

	/**
	 * Constructs a <code>ChangeUsernameClickListener</code> and connects to
	 * controls.
	 * @param layout The calling layout.
	 * @param activity The calling activity.
	 * @param oldPassword Old password
	 * @param newName New username
	 */
	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity,
			EditText oldPassword, EditText newName) {
		this.layout = layout;
		oldPasswordField = oldPassword;
		newNameField = newName;
	}

	@Override
	public final void onClick(View arg0) {
		new Thread(new ChangeUsernameTask(this)).start();
	}
}

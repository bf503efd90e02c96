/*
 * Reads the username and password on click. If both are non-empty after trimming, it starts
 * LoginTask on a new thread with those trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2967037.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	final LoginLayout holder;
	private EditText usernameField;
	private EditText passwordField;
	
	LoginClickListener(
			LoginLayout layout, LoginActivity activity,
			EditText usernameInput, EditText passwordInput) {
		holder = layout;
		usernameField = usernameInput;
		passwordField = passwordInput;
	}

	@Override
	public final void onClick(View arg0) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// Because of trimming, an input of only spaces counts as empty, so the click does nothing
		// and no request is sent.
		if (username != null && password != null && !username.equals("") && !password.equals("")) {
			new Thread(new LoginTask(this, username, password)).start();
		}
	}
}

/*
 * Submit-button handler of the registration form: it reads and trims the four fields and, when
 * both username and password are present, hands all four to a RegRequestRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2967037.RegActivity;

final class RegSubmitListener implements android.view.View.OnClickListener {
	private EditText usernameText;
	private EditText passwordText;
	private EditText phoneText;
	private EditText emailText;
	final RegView parent;

	RegSubmitListener(RegView regview, RegActivity activity, EditText username, EditText password, EditText phone, EditText email) {
		parent = regview;
		usernameText = username;
		passwordText = password;
		phoneText = phone;
		emailText = email;
	}

	@Override
	public final void onClick(View v) {
		String values[] = { usernameText.getText().toString().trim(),
				passwordText.getText().toString().trim(),
				phoneText.getText().toString().trim(),
				emailText.getText().toString().trim() };
		String username = values[0];
		String password = values[1];
		String phone = values[2];
		String email = values[3];
		// Trimming happens first, so a field holding only spaces counts as empty and the click is
		// ignored without any message.
		if (username == null || password == null || username.equals("") || password.equals(""))
			return;
		(new Thread(new RegRequestRunnable(this, username, password, phone, email))).start();
	}
}

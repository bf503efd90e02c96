/*
 * Inflates the login form into this layout, finds the username and password inputs and the submit
 * view, and attaches a LoginClickListener holding them. The activity is kept in a field so
 * LoginTask can reach it through the listener's holder chain. The header title is then set from a
 * string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.LoginActivity;
import cn.ralrotra.client2967037.R;

/**
 * Draws the login form in <code>LoginActivity</code>.
 */
public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;
	
	/**
	 * Registers even handlers and draw the login form.
	 * @param activity The activity
	 * @param context The context
	 */
	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
		inflate(context, 2130903100, this);
		EditText usernameInput = findViewById(R.id.loginusername);
		EditText passwordInput = findViewById(R.id.loginpassword);
		TextView loginbutton = findViewById(R.id.submitlogin);

		// setup the listener and start the operation in a new thread. since UI
		// should respond to the user.
		loginbutton.setOnClickListener(new LoginClickListener(
				this,
				activity,
				usernameInput, passwordInput));
		// The title is set after the listener is attached; both only need the views found above.
		activity.setHeaderTitle(getResources().getString(2131165356), null);
	}
}

/*
 * Builds the change-password screen. It inflates its layout into itself, finds the old and new
 * password fields and the submit view, and attaches a ChangePasswordClickListener holding them.
 * The activity is kept in a field so the listener and ChangePasswordTask can reach it through this
 * layout. The header title is set last from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.ChangePasswordActivity;
import cn.ralrotra.client2967037.R;

public final class ChangePasswordLayout extends RelativeLayout {
	final ChangePasswordActivity activity;
	
	/**
	 * Registers event handlers to let user change password.
	 * @param activity The activity to respond password changing event.
	 * @param context The context
	 */
	public ChangePasswordLayout(ChangePasswordActivity activity, Context context) {
		super(context);
		
		this.activity = activity;

		inflate(context, 2130903063, this);
		EditText oldPassword = findViewById(R.id.oldPassword);
		EditText newPassword = findViewById(R.id.newPassword);
		TextView submit = findViewById(R.id.submitChangePassword);

		submit.setOnClickListener(new ChangePasswordClickListener(
				this,
				activity,
				oldPassword, newPassword));

		activity.setHeaderTitle(getResources().getString(2131165350), null);
	}
}

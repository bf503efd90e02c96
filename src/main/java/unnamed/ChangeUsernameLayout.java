/*
 * Builds the change-username screen. It inflates its layout into itself, finds the
 * current-password and new-name fields and the submit view, and attaches a
 * ChangeUsernameClickListener holding them. The activity is kept in a field so the listener and
 * ChangeUsernameTask can reach it through this layout. The header title is set from a string
 * resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.ChangeUsernameActivity;
import cn.ralrotra.client2967037.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;
	
	/**
	 * Registers event handlers to let user change their username.
	 * @param activity The activity to respond username changing event.
	 * @param context The context
	 */
	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);
		
		this.activity = activity;

		inflate(context, 2130903057, this);
		EditText oldPassword = findViewById(R.id.currentPassword);
		EditText newName = findViewById(R.id.newName);
		TextView submit = findViewById(R.id.submitChangeUserName);

		submit.setOnClickListener(new ChangeUsernameClickListener(
				this,
				activity,
				oldPassword, newName));

		activity.setHeaderTitle(getResources().getString(2131165349), null);
	}
}

/*
 * Registration screen view: inflates the registration layout into itself, gives the submit view a
 * RegSubmitListener that holds the four input fields, and sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.RegActivity;

public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity regActivity, Context context) {
		super(context);
		activity = regActivity;
		inflate(context, R.layout.activity_reg, this);
		// Each findViewById result is cast by the assignment, so an id whose view is not an
		// EditText throws ClassCastException here.
		EditText usernameInput = findViewById(R.id.RegUsernameEditText);
		EditText passwordInput = findViewById(R.id.textView2);
		EditText phoneInput = findViewById(R.id.tvtxtShebeiID);
		EditText emailInput = findViewById(R.id.txtEmail);
		TextView submitButton = findViewById(R.id.textView1);
		submitButton.setOnClickListener(new RegSubmitListener(this, regActivity, usernameInput,
				passwordInput, phoneInput, emailInput));

		regActivity.setHeaderTitle(getResources().getString(R.string.app_reg), null);
	}
}

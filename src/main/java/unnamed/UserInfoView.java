/*
 * User-info screen view that reads the login preferences once, when it is built. It shows the
 * stored username and password, with a placeholder string when the password is empty. The stored
 * loginstr decides the button label and is handed to UserInfoClickListener, which picks the login
 * or logout dialog from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{

	public UserInfoView(UserInfoActivity userInfoActivity, Context context)
	{
		super(context);
		activity = userInfoActivity;
		inflate(context, R.layout.activity_userinfo, this);
		userInfoActivity.setHeaderTitle(getResources().getString(R.string.app_usrinfo), null);
		SharedPreferences sharedpreferences = userInfoActivity.getSharedPreferences("login", 
                Context.MODE_PRIVATE);
		String username = sharedpreferences.getString("username","");
		String storedPassword = sharedpreferences.getString("password","");
		((TextView)findViewById(R.id.txtUsername)).setText((new StringBuilder(String.valueOf(userInfoActivity.getString(R.string.app_username)))).append("\uff1a").append(username).toString());
		TextView passwordText = findViewById(R.id.txtPassword);
		// Registration and logout both store the password as empty, so after either one this shows
		// the app_empty string.
		String password="".equals(storedPassword) ? userInfoActivity.getString(R.string.app_empty) : storedPassword;
		passwordText.setText((new StringBuilder(String.valueOf(userInfoActivity.getString(R.string.app_password2)))).append("\uff1a").append(password).toString());
		TextView loginButton = findViewById(R.id.txtLogInorOut);
		String loginstr = userInfoActivity.getSharedPreferences("login", 
                Context.MODE_PRIVATE).getString("loginstr", "");
		// Only the logged-out case sets a label; when loginstr is non-empty the button keeps the
		// text from the layout.
		if(loginstr.equals(""))
			loginButton.setText(getResources().getString(R.string.app_login_text));
		loginButton.setOnClickListener(new UserInfoClickListener(this, userInfoActivity,loginstr));
	}
 
	final UserInfoActivity activity;
}

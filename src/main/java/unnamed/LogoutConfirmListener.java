/*
 * Confirmed logout from the user-info screen: clears the in-memory login string and the stored
 * login, username and password, ends with result code 1, clears TSID and haveSend in the app's
 * default preference file, and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private UserInfoClickListener parent;

	LogoutConfirmListener(UserInfoClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		ServerConfig.loginStr = "";
		android.content.SharedPreferences.Editor editor = parent.parent.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the cleared values are saved before the activity
		// finishes and the next UserInfoView reads an empty loginstr and offers login.
		editor.commit();
		parent.parent.activity.setResult(1);

		SharedPreferences sharedPreferences = parent.parent.activity
				.getBaseContext().getSharedPreferences(
						"cn.ralrotra.client2967037_preferences",
						Context.MODE_PRIVATE);
		PreferencesIO sharedPreferencesIO = new PreferencesIO(
				sharedPreferences);
		sharedPreferencesIO.putString("TSID", "");
		sharedPreferencesIO.putBoolean("haveSend", false);

		parent.parent.activity.finish();

	}// 单击事件

}

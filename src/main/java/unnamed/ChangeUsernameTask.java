/*
 * Sends the current password and a new username to the server's name-edit page from a background
 * thread. The server's message is always posted to the activity's handler, so the UI thread shows
 * it. On success the new login string and username are stored and the activity is finished. Any
 * exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2967037.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
	final ChangeUsernameClickListener holder;
	
	ChangeUsernameTask(ChangeUsernameClickListener outerClass) {
		holder = outerClass;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = holder.oldPasswordField.getText().toString();
			String newName = holder.newNameField.getText().toString();

			ChangeUsernameActivity activity = holder.layout.activity;

			String changeUsernameStr = ServerConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + ServerConfig.pageExtension + "?PassWord=" + URLEncoder.encode(oldPassword) + "&NewUserName="
					+ URLEncoder.encode(newName) + ServerConfig.getCommonParams(activity);
			// The reply is parsed as a LoginResponse, whose loginString replaces the login string
			// on success.
			LoginResponse response = new LoginResponse(HttpUtil.request(activity, changeUsernameStr, 0, false, true));

			String errorMessage = response.status.message;
			ChangeUsernameActivity.getHandler(holder.layout.activity).post(new ChangeUsernameResultRunnable(this, errorMessage));

			if (response.status.success) {
				// The in-memory ServerConfig.loginStr and the persisted "loginstr" are both
				// updated, so later requests in this run and later launches use the same value.
				ServerConfig.loginStr = response.loginString;
				SharedPreferences.Editor editor = holder.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", newName);
				editor.commit();
				// then exit.
				holder.layout.activity.finish();
			}

		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(holder.layout.activity).post(new ChangeUsernameErrorRunnable(this, e));
		}
	}
}

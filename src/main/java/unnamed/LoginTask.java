/*
 * Sends the username and password to the server's login page from a background thread and parses
 * the reply as a LoginResponse. On success the login string is cached in ServerConfig and saved
 * with the username in the "login" preferences. Any stored password is cleared, the result is set
 * to OK and the activity finishes. A refused login or any exception is posted to the activity's
 * handler so the UI thread reports it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2967037.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener holder;
	private String username;
	private String password;
	
	LoginTask(LoginClickListener anonymous, String username, String password) {
		holder = anonymous;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			LoginActivity activity = holder.holder.activity;
			String loginStr = ServerConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + ServerConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password)
					+ ServerConfig.getCommonParams(activity);
			LoginResponse response = new LoginResponse(HttpUtil.request(activity, loginStr, 0, false, true));
			// Unlike the change tasks, nothing is posted to the handler on success. The caller
			// learns of it only through the OK result.
			if (response.status.success) {
				ServerConfig.loginStr = response.loginString;
				SharedPreferences.Editor editor = holder.holder.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				holder.holder.activity.setResult(Activity.RESULT_OK);
				// then exit.
				holder.holder.activity.finish();
			} else {
				// in the client main thread, the message is shown.
				LoginActivity.getHandler(holder.holder.activity).post(new LoginFailedRunnable(this, response));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(holder.holder.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}

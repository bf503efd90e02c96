/*
 * Sends the old and new passwords to the server's password-edit page from a background thread and
 * reports the outcome. The server's message is always posted to the activity's handler first, so
 * the UI thread shows it. On success the stored password in the "login" preferences is blanked and
 * the activity is finished. Any exception, from the request or from parsing the reply, is posted
 * to the same handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2967037.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
	final ChangePasswordClickListener holder;
	
	ChangePasswordTask(ChangePasswordClickListener outerClass) {
		holder = outerClass;
	}

	@Override
	public final void run() {
		try {
			String oldPassword = holder.oldPasswordField.getText().toString();
			String newPassword = holder.newPasswordField.getText().toString();

			ChangePasswordActivity activity = holder.layout.activity;

			// Both values are URL-encoded so characters such as & or spaces cannot break the query
			// string, and the common parameters are appended after them.
			String changePasswordStr = ServerConfig.getBaseUrl(activity, "") + "/passport/UserPswEdit." + ServerConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord="
					+ URLEncoder.encode(newPassword) + ServerConfig.getCommonParams(activity);
			ApiResponse response = new ApiResponse(HttpUtil.request(activity, changePasswordStr, 0, false, true));

			String errorMessage = response.status.message;
			ChangePasswordActivity.getHandler(activity).post(new ChangePasswordResultRunnable(this, errorMessage));

			if (response.status.success) {
				// commit writes synchronously, so the blank password is stored before finish is
				// called.
				SharedPreferences.Editor editor = holder.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				// then exit.
				holder.layout.activity.finish();
			}

		} catch (Exception e) {
			ChangePasswordActivity.getHandler(holder.layout.activity).post(new ChangePasswordErrorRunnable(this, e));
		}
	}
}

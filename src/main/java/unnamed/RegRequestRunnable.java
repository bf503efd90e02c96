/*
 * Registration request run on a worker thread started by RegSubmitListener. It builds the UserReg
 * URL from the trimmed form values, posts the password as form data, and parses the reply into a
 * RegResponse. On success the login string and username are saved the same way as a login and the
 * registration activity finishes. On a failed status the server's message is toasted on the UI
 * thread, and on any exception a network error is shown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client2967037.RegActivity;

import java.net.URLEncoder;

final class RegRequestRunnable implements Runnable {
	private RegSubmitListener parent;
	private String username;
	private String password;
	private String phone;
	private String email;

	RegRequestRunnable(RegSubmitListener regsubmitlistener, String username,
			String password, String phone, String email) {
		parent = regsubmitlistener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void run() {
		try {
			RegActivity activity = parent.parent.activity;
			String username = this.username;
			String password = this.password;
			String sDeviceID = this.phone;
			String sEmail = this.email;

			String baseUrl = ServerConfig
					.getBaseUrl(activity, "");
			String url = (new StringBuilder(
					String.valueOf(baseUrl)))
					.append("/passport/UserReg.")
					.append(ServerConfig.pageExtension)
					.append("?UserName=")
					.append(URLEncoder.encode(username))
					.append(ServerConfig.getCommonParams(activity))
					.toString();

			if (sDeviceID != null && !sDeviceID.equals(""))
				url = (new StringBuilder(String.valueOf(url))).append(
						"&UserPhone=").append(URLEncoder.encode(sDeviceID))
						.toString();
			String fullUrl;
			if (sEmail == null || sEmail.equals(""))
				fullUrl = url;
			else
				fullUrl = (new StringBuilder(String.valueOf(url))).append(
						"&UserEmail=").append(URLEncoder.encode(sEmail))
						.toString();
			// The password goes in the posted form, not in the URL that proxies and logs record.
			RegResponse regresult = new RegResponse(HttpUtil.post(activity, fullUrl,
					"PassWord=" + URLEncoder.encode(password)));
			if (regresult.status.success) {
				ServerConfig.loginStr = regresult.loginStr;
				android.content.SharedPreferences.Editor editor = parent.parent.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", regresult.loginStr);
				editor.putString("username", this.username);
				// The password is stored empty, so UserInfoView shows its placeholder text
				// instead.
				editor.putString("password", "");
				editor.commit();
				// -1 is Activity.RESULT_OK, telling the caller that registration succeeded.
				parent.parent.activity.setResult(-1);
				parent.parent.activity.finish();
			} else {
				activity.runOnUiThread(() -> Toast.makeText(activity, regresult.status.message, Toast.LENGTH_SHORT).show());
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			ActionLauncher.showNetworkError(parent.parent.activity);
		}
	}
}

/*
 * Registers an account automatically in the background. doInBackground builds the UserRegAuto URL
 * from ServerConfig, sends it through HttpUtil and keeps the parsed RegResponse with its success
 * flag and message. onPostExecute then runs on the UI thread. On success it sets the login string,
 * saves the credentials, marks the app logged in, runs afterLogin and counts down the startup
 * latch; on failure it posts a RegFailedRunnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

public final class AutoRegTask extends AsyncTask {

    private boolean success = false;
    private String title;
    RegResponse response;
    Context context;

    public AutoRegTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            Context context = this.context;
            String url = ServerConfig.getBaseUrl(context, "") + "/passport/UserRegAuto." + ServerConfig.pageExtension + "?DevName=" + context.getString(R.string.Devname) + ServerConfig.getCommonParams(context);
            response = new RegResponse(HttpUtil.request(context, url, 0, false, true));
            success = response.status.success;
            title = response.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onPostExecute ignores this return value and reads the success field instead.
        return success;
    }

    @Override
    protected final void onPostExecute(Object o) {
        if (success) {
            ServerConfig.loginStr = response.loginStr;
            String password = response.password;
            if (context.getString(R.string.show_reg_alert).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.loadingicon).setTitle(title).setMessage(context.getString(R.string.repassport) + "：\n\n" + context.getString(R.string.uname) + "：" + response.userName
                        + context.getString(R.string.upass) + "：" + password + "\n\n" + context.getString(R.string.repassportusage)).show();
            }

            // This writes the same "login" file and "loginstr" key that StartUpRunnable reads, so
            // a later start finds a saved login string.
            SharedPreferences.Editor sharedata = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            sharedata.putString("loginstr", response.loginStr);
            sharedata.putString("username", response.userName);
            sharedata.putString("password", password);
            sharedata.commit();

            main.loggedIn = true;
            ApiClient.log("reg success");
            main.afterLogin(this.context);
            // Releases the latch StartUpRunnable waits on; a failure leaves it for the retry.
            main.getLatch().countDown();
            ApiClient.debug("AppDebug", "latch.countDown()");
        } else {
            main.getHandler().post(new RegFailedRunnable(this));
        }
        super.onPostExecute(o);
    }
}

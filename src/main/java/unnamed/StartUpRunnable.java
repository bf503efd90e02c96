/*
 * Runs the startup sequence on a background thread. It loads the "login" preferences, chooses how
 * the user gets logged in and then blocks on the main latch before loading content. A saved login
 * string counts the latch down immediately. Without one, a registration prompt or an
 * auto-registration is posted to the UI thread. Any exception stops loading and posts an error
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

public final class StartUpRunnable implements Runnable {

    final main activity;

    public StartUpRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            ApiClient.debug("AppDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.getHandler().post(new StartUpUiRunnable(this));
            SharedPreferences firstLoginSP = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            main.setLoginPrefs(activity, new PreferencesIO(firstLoginSP));
            String shareLoginStr = main.getLoginPrefs(activity).getString("loginstr");
            ServerConfig.loginStr = shareLoginStr;
            // With a saved string and no session, the session is marked logged in. An empty string
            // shows a prompt when show_reg_alert is empty and auto-registers otherwise. A saved
            // string while already logged in skips setting the flag.
            if (!shareLoginStr.equals("") && !main.loggedIn) {
                ApiClient.log("has reg");
                main.loggedIn = true;
                ServerConfig.loginStr = shareLoginStr;
                main.afterLogin(activity);
                main.getLatch().countDown();
                ApiClient.debug("AppDebug", "latch.countDown()");
            } else if (shareLoginStr.equals("") && activity.getString(R.string.show_reg_alert).equals("")) {
                ApiClient.log("no reg,no reg");
                main.getHandler().post(new RegPromptRunnable(this));
            } else if (shareLoginStr.equals("") && !activity.getString(R.string.show_reg_alert).equals("")) {
                ApiClient.log("no reg,auto reg");
                main.getHandler().post(new AutoRegRunnable(this));
            } else {
                ApiClient.log("has login");
                ServerConfig.loginStr = shareLoginStr;
                main.afterLogin(activity);
                main.getLatch().countDown();
                ApiClient.debug("AppDebug", "latch.countDown()");
            }
            ApiClient.debug("AppDebug", "latch.await()");
            main.getLatch().await();
            ApiClient.debug("AppDebug", "username = " + firstLoginSP.getString("username", ""));
            // Content loads only if a login string is set once the latch opens, for example by
            // AutoRegTask on success.
            if (!ServerConfig.loginStr.equals("")) {
                main.loadMainContent(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getHandler().post(new ErrorDialogRunnable(activity, e));
            return;
        }
        ApiClient.debug("AppDebug", "StartUpMonitor:ContentLoad_End");
    }
}

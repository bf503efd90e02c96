/*
 * Binds the push token with the server and starts the push service named by the pushway string.
 * SpUtil keeps the state between runs: haveSend records whether a token was bound and TSID records
 * which one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2967037.CheckNewService;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;
import cn.ralrotra.push.TuisongService;

public final class PushRegisterRunnable implements Runnable {

    private Context context;

    public PushRegisterRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            ApiClient.log("mSPUtil.getBoolean(haveSend) = " + main.getSpUtil().getBoolean("haveSend"));
            ApiClient.log("mSPUtil.getString(TSID) = " + main.getSpUtil().getString("TSID"));
            ApiClient.log("TSID = " + main.pushToken);

            // Binding happens only in socket mode, and only when no token was sent yet or the
            // saved TSID differs. For example, a new pushToken with haveSend true still triggers a
            // rebind.
            if ((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.pushToken)) && context.getString(R.string.pushway).equals("socket")) {
                ApiClient.log("sendToken");
                String url = ServerConfig.getBaseUrl(context, "") + "/apns/Bind." + ServerConfig.pageExtension + "?TOKEN=" + main.pushToken + ServerConfig.getCommonParams(context);
                // The token counts as sent once the request and the ApnsResponse parse finish
                // without throwing.
                new ApnsResponse(HttpUtil.request(context, url, 0, false, true));
                main.getSpUtil().putString("TSID", main.pushToken);
                main.getSpUtil().putBoolean("haveSend", true);
                ApiClient.log("saveToken");
            }

            ApiClient.log("startService");
            // http mode starts CheckNewService and socket mode starts TuisongService, each only if
            // it isn't already running. Any other pushway value starts neither.
            if (context.getString(R.string.pushway).equals("http") && !main.isServiceRunning(context, "cn.ralrotra.client2967037.CheckNewService")) {
                Intent checkNewServiceIntent = new Intent(context, CheckNewService.class);
                context.startService(checkNewServiceIntent);
            }

            if (context.getString(R.string.pushway).equals("socket") && !main.isServiceRunning(context, "cn.ralrotra.push.TuisongService")) {
                Intent startPushService = new Intent(context, TuisongService.class);
                context.startService(startPushService);
            }

            ApiClient.log("startServiceOK");
        } catch (Exception e) {
            // Any failure clears TSID and haveSend, so the next run binds the token again.
            e.printStackTrace();
            main.getSpUtil().putString("TSID", "");
            main.getSpUtil().putBoolean("haveSend", false);
        }
    }
}

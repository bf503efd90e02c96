/*
 * Opens the payment screen for an order. It parses TID and toUID from the action's parameters,
 * then starts WeShopPayActivity for a result with those ids and the action's pay type list. A
 * loading dialog is shown from construction until onPostExecute dismisses it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.WeShopPayActivity;

/**
 * 订单支付
 * 
 */
public final class WeShopPayTask extends AsyncTask<Object, Object, Void> {
    private LoadingDialog loadingDialog;
    private Context context;
    private ActionItem actionItem;

    public WeShopPayTask(Context context, ActionItem item) {
        this.context = context;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected Void doInBackground(Object... params) {
        // 解析参数
        long tid = 0, toUid = 0;
        // Parameters are '&'-separated key=value pairs. A pair matches when its text contains the
        // key anywhere. A non-numeric value makes Long.parseLong throw. A key not given is sent as
        // 0.
        String[] temp = actionItem.actionParam.split("&");
        // For example, "TID=12&toUID=34" gives tid 12 and toUid 34; a matching pair with no "="
        // makes the [1] index throw.
        for (int i = 0; i < temp.length; ++i) {
            if (temp[i].indexOf("TID") >= 0) {
                tid = Long.parseLong(temp[i].split("=")[1]);
            }
            if (temp[i].indexOf("toUID") >= 0) {
                    toUid = Long.parseLong(temp[i].split("=")[1]);
            }
        }

        // 自动支付
        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", toUid);
        intent.putExtra("PayTypeList", actionItem.payTypeList);
        // The ResultCode extra and the request code used below are two separate fixed numbers,
        // both passed to the pay screen.
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity) context).startActivityForResult(intent,
                60234);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }
}

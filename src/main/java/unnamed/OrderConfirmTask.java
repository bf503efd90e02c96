/*
 * Loads order confirmation data from the WsOrderConfirm endpoint in the background while a loading
 * dialog is shown. On success it either opens a BaseActivity with the result and the action's
 * fields as extras or embeds a WeShopOrderSubmitView bound to the result in the given container.
 * The mode picks the path: a negative mode embeds, 0 starts the activity and 1 starts it for a
 * result. Failed statuses and null results go to ActionLauncher.showError, and the dialog is
 * dismissed on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

/**
 * 提交确认前加载订单信息，加载完毕以后再启动OrderConfirm
 * 
 */
public final class OrderConfirmTask extends
        AsyncTask<Object, Object, OrderConfirmResult> {
    private LoadingDialog loadingDialog;
    private OrderConfirmResult result;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container; // 当前正在显示的View的父容器
    private RelativeLayout.LayoutParams layoutParams; // 过来的View的布局参数
    private Intent intent;

    public OrderConfirmTask(Context context, ActionItem item, int mode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown as soon as the task is constructed and is dismissed only in
        // onPostExecute, so it stays up for the whole request.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected OrderConfirmResult doInBackground(Object... params) {
        return loadOrderConfirm();
    }

    @Override
    protected void onPostExecute(OrderConfirmResult result) {
        if (result != null) {
            if (result.status.success) {
                // A mode above 1 builds the intent but starts nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // this.result is the same object that loadOrderConfirm returned and that
                    // arrives here as result. The ActionItem and InnerItem extras must be
                    // Serializable or Parcelable for putExtra to accept them.
                    intent.putExtra("WsOrderInfo", this.result);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    // 设置传递数据类型
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // Without keepHistory, the opened screen is not kept in the back stack once
                        // the user leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    {
                        if (mode == 0) {
                            context.startActivity(intent);
                        } else if (mode == 1) {
                            ((Activity) context).startActivityForResult(intent,
                                    60234);
                        }
                    }
                } else {
                    // 内嵌到当前页中
                    WeShopOrderSubmitView osv = new WeShopOrderSubmitView(
                            context);
                    // A negative mode needs the container and layoutParams from the constructor,
                    // and the context must be a BaseActivity because the view is bound to it.
                    osv.setLayoutParams(layoutParams);
                    osv.bind((BaseActivity) context, this.result);
                    container.addView(osv);
                }
            } else {
                ActionLauncher.showError((Activity) context,
                        result.status.message, result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context,
                    context.getString(R.string.network_error), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private OrderConfirmResult loadOrderConfirm() {
        try {
            Context context = this.context;
            String param = actionItem.actionParam;
            // actionParam is placed directly after the page extension with no separator added, and
            // the common params follow it at once, so actionParam must carry its own query
            // punctuation.
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm."
                    + ServerConfig.pageExtension + param + ServerConfig.getCommonParams(context);
            result = new OrderConfirmResult(HttpUtil.request(context, url, 0,
                    true, false));
        } catch (Exception e) {
            // On an exception, result stays null on a fresh task, and onPostExecute reports a
            // network error.
            e.printStackTrace();
        }
        return result;
    }
}

/*
 * Fetches the shopping cart through ApiClient.getShopCart in the background behind a loading
 * dialog. On success it either opens a BaseActivity that carries the cart and the action's fields
 * as extras, or embeds a WeShopCartView bound to the cart in the given container. A negative mode
 * embeds, 0 starts the activity, and 1 starts it for a result with the same request code that
 * OrderConfirmTask and WeShopPayTask use. Failed statuses and null results go to
 * ActionLauncher.showError, and the dialog is dismissed on every path.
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
import cn.ralrotra.client2967037.view.WeShopCartView;

/**
 * 获取购物车
 * 
 */
public final class ShopCartTask extends
        AsyncTask<Object, Object, ShopCartResult> {
    private LoadingDialog loadingDialog;
    private ShopCartResult cartResult;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container; // 当前正在显示的View的父容器
    private RelativeLayout.LayoutParams layoutParams; // 过来的View的布局参数
    private Intent intent;

    public ShopCartTask(Context context, ActionItem item, int mode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown in the constructor and dismissed only in onPostExecute, so it stays
        // up from task creation until the result is handled.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected ShopCartResult doInBackground(Object... params) {
        return loadShopCart();
    }

    @Override
    protected void onPostExecute(ShopCartResult result) {
        if (result != null) {
            if (result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // cartResult is the same object that arrives here as result; a mode above 1
                    // fills these extras but starts no activity.
                    intent.putExtra("ShopCartListInfo", cartResult);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // Without keepHistory, the cart screen is left out of the back stack.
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
                    WeShopCartView scv = new WeShopCartView(context);
                    // The embedded path casts the context to BaseActivity and relies on the
                    // container and layoutParams given to the constructor being non-null.
                    scv.setLayoutParams(layoutParams);
                    scv.bind((BaseActivity) context, cartResult);
                    container.addView(scv);
                }
            } else {
                ActionLauncher.showError((Activity) context,
                        result.status.message, result.status);
            }
        } else {
            // A null result means getShopCart threw. context must be an Activity for the error
            // display.
            ActionLauncher.showError((Activity) context,
                    context.getString(R.string.network_error), null);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    private ShopCartResult loadShopCart() {
        try {
            // Any exception leaves cartResult null on a fresh task, and onPostExecute turns that
            // into the network error message.
            cartResult = ApiClient.getShopCart(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartResult;
    }
}

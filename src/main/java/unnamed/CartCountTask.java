/*
 * Fetches the cart count from the WsShopCartListSimple endpoint off the UI thread. Back on the UI
 * thread it stores the count in MyApplication.cartCount and then either refreshes a badge TextView
 * or notifies an adapter. A failed status or a null result is shown as an error through the
 * context, which must therefore be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;

/**
 * 更新购物车Count的任务
 * 
 */
public final class CartCountTask extends
        AsyncTask<Object, Object, CartSimpleResult> {
    private TextView countView;
    private CartSimpleResult cartResult;
    private ResultListAdapter adapter;
    private Context context;

    public CartCountTask(Context context, TextView countView,
            ResultListAdapter adapter) {
        this.context = context;
        this.countView = countView;
        this.adapter = adapter;
    }

    @Override
    protected CartSimpleResult doInBackground(Object... params) {
        return loadCartCount();
    }

    @Override
    protected void onPostExecute(CartSimpleResult result) {
        if (result != null) {
            if (result.status.success) {
                // cartResult is the object that loadCartCount returned, so it is the same non-null
                // result here.
                MyApplication.cartCount = cartResult.count;
                // The badge changes only when no adapter is given; with an adapter, only
                // notifyDataSetChanged runs. A count of 3 shows "3", and a count of 0 or less
                // hides the badge.
                if (countView != null && adapter == null) {
                    if (cartResult.count > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setText("" + cartResult.count);
                    } else {
                        countView.setVisibility(View.GONE);
                    }
                }
                if (adapter != null) {
                    // 有附加数据源要更新
                    adapter.notifyDataSetChanged();
                }
            } else {
                ActionLauncher.showError((Activity) context,
                        result.status.message, result.status);
            }
        } else {
            ActionLauncher.showError((Activity) context,
                    context.getString(R.string.network_error), null);
        }
        super.onPostExecute(result);
    }

    private CartSimpleResult loadCartCount() {
        try {
            Context context = this.context;
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCartListSimple."
                    + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context);
            // If the request or the parsing throws, cartResult keeps its earlier value, which is
            // null on a fresh task, and onPostExecute then reports a network error.
            cartResult = new CartSimpleResult(HttpUtil.request(context, url, 0,
                    true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartResult;
    }
}

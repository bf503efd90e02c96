/*
 * Runs the add-to-cart request off the main thread. On success it stores the new cart count in
 * MyApplication.cartCount and starts a ShopCartTask with the same arguments. On failure it shows
 * an error on the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LayoutRelative;

/**
 * Puts the product of an "add to cart" action in the cart, then opens the cart.
 */
public final class CartAddTask extends AsyncTask<Object, Object, CartSimpleResult> {

    private Context context;
    private ActionItem item;
    /**
     * Together with innerItem, container and layoutParams, only stored and passed on to
     * ShopCartTask.
     */
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    public CartAddTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
    }

    @Override
    protected CartSimpleResult doInBackground(Object... params) {
        // Any exception, network or parsing, is caught and becomes null, which onPostExecute
        // reports as a network error.
        try {
            return ApiClient.addToCart(context, item.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(CartSimpleResult result) {
        if (result == null) {
            // The context is cast to Activity, so it must be one; any other Context throws
            // ClassCastException here.
            ActionLauncher.showError((Activity) context, context.getString(R.string.network_error), null);
        } else if (!result.status.success) {
            // A refused request shows the server's message and passes its status along to
            // showError.
            ActionLauncher.showError((Activity) context, result.status.message, result.status);
        } else {
            // The count is updated before the cart task starts, so it already holds the server's
            // value while the cart loads.
            MyApplication.cartCount = result.count;
            new ShopCartTask(context, item, mode, innerItem, container, layoutParams).execute();
        }
    }
}

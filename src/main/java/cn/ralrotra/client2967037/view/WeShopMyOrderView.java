/*
 * Shows a paged list of orders, loading each page on a new worker thread and showing it on the
 * main thread. load stores the activity and action and calls reload, which clears the list and
 * fetches page 1; loadMore, the AdapterHost hook, fetches the next page. showOrders records each
 * page that comes in and whether it is the last, then posts MyOrderListUpdater to the main thread.
 * The loading flag is cleared by the helpers through setLoading. getActionCallback hands reload to
 * the order's actions, so a finished action restarts the list from page 1.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.PagedListView;
import unnamed.ActionItem;
import unnamed.AdapterHost;
import unnamed.Callback;
import unnamed.MyOrderDialogDismissListener;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderListUpdater;
import unnamed.MyOrderLoader;
import unnamed.OrderData;
import unnamed.OrderInfo;

/**
 * The user's orders of the status that the action names ("FilterType=N", 0 for all), 10 a page,
 * more at the end of the list. A row opens the product of its first line; its buttons run the
 * order's actions, and the list loads again once the screen such an action opened closes.
 */
public class WeShopMyOrderView extends LinearLayout implements AdapterHost {

    private BaseActivity activity;
    private ActionItem actionItem;
    private OrderData orderListResult;
    private ArrayList<OrderInfo> orders = new ArrayList<OrderInfo>();
    private MyOrderAdapter adapter;
    /**
     * Main-looper handler, so the list update posted from a worker thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagedListView listView;
    private View loadingView;
    private int page;
    /**
     * Keeps loadMore from starting a second fetch while one runs.
     */
    private boolean loading;

    public WeShopMyOrderView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_my_order, this);
        listView = findViewById(R.id.order_list);
        loadingView = findViewById(R.id.order_loading);
    }

    public void load(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        reload();
    }

    /** Loads the first page again in place of the list. */
    public void reload() {
        orders.clear();
        // Telling the adapter after clearing keeps the list from showing rows that are gone; there
        // is no adapter before the first page is shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        // Cleared so loadMore works again after a list that had reached its end.
        listView.isLastPage = false;
        loading = true;
        loadingView.setVisibility(VISIBLE);
        new Thread(new MyOrderLoader(this)).start();
    }

    /** The next page, once the last row shows, unless a page is loading or none follows. */
    @Override
    public void loadMore() {
        // For example, while page 2 is in flight loading is true and a scroll to the end is
        // ignored; once a page marked complete has come, isLastPage stays true until reload.
        if (!loading && !listView.isLastPage) {
            loading = true;
            page++;
            new Thread(new MyOrderLoader(this)).start();
        }
    }

    /** Shows a page of orders that came in on a worker thread. */
    public void showOrders(OrderData data) {
        orderListResult = data;
        // Set on the calling thread, before the update is posted, so loadMore sees the end at
        // once.
        listView.isLastPage = data.status.complete;
        handler.post(new MyOrderListUpdater(this));
    }

    public static Callback getActionCallback(WeShopMyOrderView view) {
        return view::reload;
    }

    public static ActionItem getActionItem(WeShopMyOrderView view) {
        return view.actionItem;
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }

    public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
        return view.adapter;
    }

    public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
        view.adapter = adapter;
    }

    public static AdapterHost getAdapterConfig(WeShopMyOrderView view) {
        return view;
    }

    public static Handler getHandler(WeShopMyOrderView view) {
        return view.handler;
    }

    public static ListView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static View getLoadingView(WeShopMyOrderView view) {
        return view.loadingView;
    }

    public static OrderData getOrderListResult(WeShopMyOrderView view) {
        return view.orderListResult;
    }

    public static void setOrderListResult(WeShopMyOrderView view, OrderData result) {
        view.orderListResult = result;
    }

    public static ArrayList<OrderInfo> getOrders(WeShopMyOrderView view) {
        return view.orders;
    }

    public static int getPage(WeShopMyOrderView view) {
        return view.page;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }

    public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new MyOrderDialogDismissListener(view)).show();
    }
}

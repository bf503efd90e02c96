/*
 * Fetches one page of orders on the thread that runs it and routes the outcome three ways, with
 * the UI-side steps posted through the view's handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

/**
 * Loads the view's current page of orders off the UI thread; a failed status or an error shows its
 * message.
 */
public final class MyOrderLoader implements Runnable {

    final WeShopMyOrderView view;

    public MyOrderLoader(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Asks for the view's current page at 10 orders per page, passing the action's
            // actionParam; the call returns only once the reply has arrived.
            OrderData data = ApiClient.getOrderList(WeShopMyOrderView.getActivity(view),
                    WeShopMyOrderView.getActionItem(view).actionParam, WeShopMyOrderView.getPage(view), 10);
            if (data.status.success) {
                // On success the helper is handed the data directly on this thread; nothing is
                // posted from this branch.
                new WeShopOrderHelper(view).refreshOrders(data);
            } else {
                WeShopMyOrderView.setOrderListResult(view, data);
                // The reply is stored on the view before the runnable is posted, so it is already
                // in place when that runnable runs.
                WeShopMyOrderView.getHandler(view).post(new MyOrderSuccessRunnable(this));
            }
        } catch (Exception e) {
            // Any exception lands here and goes to the error runnable, including a
            // NullPointerException if the reply or its status is null.
            WeShopMyOrderView.getHandler(view).post(new MyOrderErrorRunnable(this, e));
        }
    }
}

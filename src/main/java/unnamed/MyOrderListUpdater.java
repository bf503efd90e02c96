/*
 * Applies a loaded page of orders to the order view when run. It hides the loading view and
 * appends the result's orders to the view's order list. Past page 1 it refreshes the existing
 * adapter; otherwise it sets a new MyOrderAdapter over that list on the list view. The loading
 * flag is cleared even when the page brought no orders.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

public final class MyOrderListUpdater implements Runnable {
	private WeShopMyOrderView view;

	public MyOrderListUpdater(WeShopMyOrderView view) {
		this.view = view;
	}

	public final void run()	{
		WeShopMyOrderView.getLoadingView(this.view).setVisibility(View.GONE);
		if (WeShopMyOrderView.getOrderListResult(this.view).orders.size() > 0) {
			for (OrderInfo order : WeShopMyOrderView.getOrderListResult(this.view).orders) {
				WeShopMyOrderView.getOrders(this.view).add(order);
			}
			if (WeShopMyOrderView.getPage(this.view) > 1) {
				WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
				WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(this.view, new MyOrderAdapter(this.view, WeShopMyOrderView.getActivity(this.view),
						WeShopMyOrderView.getAdapterConfig(this.view), WeShopMyOrderView.getOrders(this.view)));
				WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
			}
		}
		WeShopMyOrderView.setLoading(this.view, false);
	}
}

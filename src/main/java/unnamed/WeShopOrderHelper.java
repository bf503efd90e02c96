/*
 * Passes the given order data to the view this helper was constructed with, which shows the
 * orders.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

public class WeShopOrderHelper {
	public final WeShopMyOrderView view;

	public WeShopOrderHelper(WeShopMyOrderView view) {
		this.view = view;
	}
	
	public void refreshOrders(OrderData data) {
		view.showOrders(data);
	}
}

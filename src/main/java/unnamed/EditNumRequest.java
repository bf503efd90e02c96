/*
 * Background task that sends the new quantity for the row at the cart view's edit position to the
 * server. It posts the parsed StatusInfo result to the UI handler as an EditNumResultTask.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopCartView;

final class EditNumRequest implements Runnable {

	final ConfirmClickListener confirmClick;

	EditNumRequest(ConfirmClickListener confirmClickListener) {

		this.confirmClick =confirmClickListener;
	}

	public final void run() {
		try {
			BaseActivity activity = confirmClick.holder.adapter.activity;
			// The edit position is read here, after confirm, so it must still point at the row the
			// dialog was opened for.
			long cartid = ((CartItem) confirmClick.holder.adapter.items.get(WeShopCartView.getEditPosition(confirmClick.holder.adapter.cartView))).cartId;
			int num = WeShopCartView.getNewQuantity(confirmClick.holder.adapter.cartView);
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartEditNum."
					+ ServerConfig.pageExtension + "?cartid=" + cartid + "&Num=" + num + ServerConfig
					.getCommonParams(activity);
			EditNumResult editNumResult = new EditNumResult(HttpUtil.request(activity, url, 0, true, false).getChild("StatusInfo"));
			WeShopCartView.getUiHandler(confirmClick.holder.adapter.cartView).post(new EditNumResultTask(this, editNumResult));
		} catch (Exception e) {
			// A failure shows a network error and the quantity stays unchanged.
			e.printStackTrace();
			ActionLauncher.showNetworkError(confirmClick.holder.adapter.activity);
		}
	}
}

/*
 * Background task that asks the server to delete the confirmed cart line by its cart id. It then
 * posts the outcome to the cart view's UI handler: CartItemRemover on success, or DeleteErrorTask
 * carrying the parsed result otherwise.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.view.WeShopCartView;

final class DeleteCartRequest implements Runnable {

	final DeleteDialogConfirmListener deleteHolder;
	

	DeleteCartRequest(DeleteDialogConfirmListener confirmListener) {

		deleteHolder = confirmListener;
	}

	public final void run() {
		
		try {
			long cartid =Long.parseLong(""+deleteHolder.deleteConfirm.item.cartId);
			BaseActivity activity = deleteHolder.deleteConfirm.adapter.activity;
			String url = (ServerConfig.getBaseUrl(activity,"")
					+ "/weshop/order/WsShopCartDel." + ServerConfig.pageExtension + "?cartid=" + cartid + ServerConfig
					.getCommonParams(activity));
			DeleteResult deleteResult =new DeleteResult(HttpUtil.request(activity, url, 0, true, false));
			// The global cart count takes the server's count, 0 when the last line is gone.
			if (deleteResult.status.success == true){

				// A negative count from the server leaves the global cart count unchanged.
				if (deleteResult.cartCount >= 0){
					MyApplication.cartCount = deleteResult.cartCount;
				}
				// Row removal is posted to the UI handler because the list and its views must be
				// changed on the thread that owns them.
				WeShopCartView.getUiHandler(deleteHolder.deleteConfirm.adapter.cartView).post(new CartItemRemover(this));
			} else {
			
				WeShopCartView.getUiHandler(deleteHolder.deleteConfirm.adapter.cartView).post(new DeleteErrorTask(this ,deleteResult ));
			}
		} catch (Exception e) {
			
			// A failure leaves the row and shows a network error.
			e.printStackTrace();
			ActionLauncher.showNetworkError(deleteHolder.deleteConfirm.adapter.activity);
		}
	}
}

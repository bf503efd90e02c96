/*
 * Submits the cart to the server and routes the user by the result. It first adds a URL-encoded
 * seller comment parameter to the view's comment parameters for each non-empty comment. It then
 * builds the WsOrderCartSubmit URL from the cart id, comments, extra parameters, receiver id,
 * order identity and common parameters, and sends it through HttpUtil. On success it sets result
 * code 10009 and opens either WeShopPayActivity or a BaseActivity with a fixed ActionItem. On
 * failure it posts the status message to the handler.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.WeShopPayActivity;
import cn.ralrotra.client2967037.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderCartSubmitTask implements Runnable {
	final OrderCartSubmitRunnable owner;

	OrderCartSubmitTask(OrderCartSubmitRunnable owner) {
		this.owner = owner;
	}

	public final void run() {
		try {
			int i = 0;
			for (; i < this.owner.listener.view.sellerComments.size(); i++) {
				// Empty comments are skipped, so only sellers with text get a parameter; e.g.
				// seller 7 with comment "a b" adds "&sellerComment_7=a+b".
				if (!((CartItemComment) this.owner.listener.view.sellerComments.get(i)).comment.equals(""))
					WeShopOrderCartView.appendCommentParam(this.owner.listener.view,"&sellerComment_" + ((CartItemComment) this.owner.listener.view.sellerComments.get(Integer.valueOf(i))).sellerId + "=" + URLEncoder.encode(((CartItemComment) this.owner.listener.view.sellerComments.get(Integer.valueOf(i))).comment));
			}
			BaseActivity activity = WeShopOrderCartView.getActivity(this.owner.listener.view);
			String cartId = WeShopOrderCartView.getCartId(this.owner.listener.view);
			String commentParams = WeShopOrderCartView.getCommentParams(this.owner.listener.view);
			String extraParams = WeShopOrderCartView.getExtraParams(this.owner.listener.view);
			long receiverId = WeShopOrderCartView.getReceiverId(this.owner.listener.view);
			String orderIdentity = WeShopOrderCartView.getCart(this.owner.listener.view).orderIdentity;
			String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.pageExtension + "?CartID=" + cartId + commentParams + extraParams + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ServerConfig.getCommonParams(activity);
			CartSubmitResult submitResult = new CartSubmitResult(HttpUtil.request(activity, url, 0, true, false));
			// The dialog is dismissed before branching so it closes on both success and failure;
			// the catch block closes it when anything throws.
			WeShopOrderCartView.getProgressDialog(this.owner.listener.view).dismiss();
			Intent intent;
			if (submitResult.status.success) {
				intent = new Intent();
				WeShopOrderCartView.getActivity(this.owner.listener.view).setResult(10009, intent);
				// needPay picks the next screen: the payment activity with trade ids and pay
				// types, or a BaseActivity with the buyok extra.
				if (submitResult.needPay) {
					intent = new Intent(WeShopOrderCartView.getActivity(this.owner.listener.view), WeShopPayActivity.class);
					intent.putExtra("TIDs", submitResult.tradeIds);
					intent.putExtra("PayTypeList", submitResult.payTypes);
					WeShopOrderCartView.getActivity(this.owner.listener.view).startActivityForResult(intent, 60234);
				} else {
					intent = new Intent(WeShopOrderCartView.getActivity(this.owner.listener.view),	BaseActivity.class);
					ActionItem actionItem = new ActionItem();
					actionItem.type = 200003;
					intent.putExtra("buyok", true);
					intent.putExtra("ActionItem", actionItem);
					WeShopOrderCartView.getActivity(this.owner.listener.view).startActivityForResult(intent, 60234);
				}
			} else {
				WeShopOrderCartView.getHandler(this.owner.listener.view).post(new OrderCartSubmitResultRunnable(this, submitResult));
			}
		} catch (Exception e) {
			WeShopOrderCartView.getProgressDialog(this.owner.listener.view).dismiss();
			e.printStackTrace();
		}
	}
}

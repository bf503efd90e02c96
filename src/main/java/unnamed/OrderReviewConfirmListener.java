/*
 * Dialog click handler that completes the order's actions before launching the second one. It
 * appends itemid and OID from the first order item to the second action's parameters, and toUID to
 * the first action's. Each key is added only when the parameter string does not already contain
 * it. It then marks the second action confirmed and launches it through ActionLauncher with the
 * order view's action callback.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

final class OrderReviewConfirmListener implements DialogInterface.OnClickListener {
	private OrderItemReviewListener owner;

	OrderReviewConfirmListener(OrderItemReviewListener reviewListener) {
		this.owner = reviewListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The indexOf checks keep repeated clicks from appending the same key again.
		if (((ActionItem) this.owner.order.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			((ActionItem) this.owner.order.actions.get(1)).actionParam = (((ActionItem)
            this.owner.order.actions.get(1)).actionParam + "&itemid=" + ((OrderItemInfo) this.owner.order.items
            .get(0)).itemId);
		}
		if (((ActionItem) this.owner.order.actions.get(1)).actionParam.indexOf("OID") < 0) {
			((ActionItem) this.owner.order.actions.get(1)).actionParam = (((ActionItem)
					this.owner.order.actions.get(1)).actionParam + "&OID=" + ((OrderItemInfo) this.owner.order.items
					.get(0)).orderId);
		}
		if (((ActionItem) this.owner.order.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			((ActionItem) this.owner.order.actions.get(0)).actionParam =
					(((ActionItem) this.owner.order.actions.get(0)).actionParam + "&toUID=" + this.owner
					.order.toUserId);
		}
		((ActionItem) this.owner.order.actions.get(1)).confirmed = true;
		ActionLauncher.launchAction(this.owner.adapter.activity, (ActionItem)
				this.owner.order.actions.get(1), WeShopMyOrderView.getActionCallback(this.owner
				.adapter.orderView), null, null);
	}
}

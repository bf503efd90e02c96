/*
 * Handles the pay click on the cart view after showing the progress dialog. Without a receiver on
 * the cart, it starts BaseActivity for result with an ActionItem of type 211 and extras IsModify
 * false and IsFirst true, then dismisses the dialog. With a receiver, it starts
 * CartReceiverFetchTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopOrderCartView;

public final class OrderCartPayClickListener implements View.OnClickListener {
	final WeShopOrderCartView view;

	public OrderCartPayClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	public final void onClick(View clicked)	{
		WeShopOrderCartView.getProgressDialog(this.view).show();
		if (!WeShopOrderCartView.getCart(this.view).hasReceiver) {
			Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(this.view).dismiss();
		} else {
			new Thread(new CartReceiverFetchTask(this)).start();
		}
	}
}

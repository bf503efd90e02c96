/*
 * Runs on the worker thread that AddressClickListener starts when the order already has a
 * receiver. It loads the receiver list, then opens BaseActivity with that list and action type 210
 * under request code 60234. The progress dialog shown by the click is dismissed on both the
 * success and the exception path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class LoadReceiverTask
  implements Runnable
{
  private AddressClickListener owner;

  LoadReceiverTask(AddressClickListener that)
  {
    this.owner = that;
  }

  @Override
  public final void run() {
    try {
      ReceiverAddress info = ApiClient.loadReceiverList(WeShopOrderSubmitView.getActivity(this.owner.view));
      Intent i = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
      ActionItem action = new ActionItem();
      action.type = 210;
      i.putExtra("ReceiverInfo", info);
      i.putExtra("ActionItem", action);
      WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(i, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
    } catch (Exception e) {
      e.printStackTrace();
      WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
    }
  }
}

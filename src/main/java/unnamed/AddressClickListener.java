/*
 * Handles a tap on the address area of the order submit screen by first showing the progress
 * dialog. Then it either opens BaseActivity at once or starts a worker thread that loads the
 * receiver list before opening it. Both paths start the activity for result with request code
 * 60234 and dismiss the dialog afterwards.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class AddressClickListener
  implements View.OnClickListener
{
  public AddressClickListener(WeShopOrderSubmitView v)
  {
    this.view = v;
  }

  @Override
  public final void onClick(View v) {
    WeShopOrderSubmitView.getProgressDialog(this.view).show();
    // With no receiver on the order yet, no network call is needed: BaseActivity opens directly
    // with IsModify false, IsFirst true and action type 211.
    if (!WeShopOrderSubmitView.getOrder(this.view).hasReceiver) {
      Intent i = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
      i.putExtra("IsModify", false);
      i.putExtra("IsFirst", true);
      ActionItem info = new ActionItem();
      info.type = 211;
      i.putExtra("ActionItem", info);
      WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(i, 60234);
      WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
    } else {
      new Thread(new LoadReceiverTask(this)).start();
    }
  }

  final WeShopOrderSubmitView view;
}

/*
 * Confirm button of the quantity dialog, which closes the dialog first. If the count changed and
 * the receiver id is above zero, it starts FetchOrderInfoTask on a new thread to price the pending
 * count; otherwise nothing is sent.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

final class DialogConfirmClickListener
  implements View.OnClickListener
{
  DialogConfirmClickListener(DialogQuantityClickListener h)
  {
    this.owner = h;
  }

  @Override
  public final void onClick(View v) {
    WeShopOrderSubmitView.getCountDialog(this.owner.view).dismiss();

    if ((!WeShopOrderSubmitView.isCountChanged(this.owner.view)) || (WeShopOrderSubmitView.getReceiverId(this.owner.view) == 0L)) return;
    if (WeShopOrderSubmitView.getReceiverId(this.owner.view) <= 0L) {
      return;
    }

    new Thread(new FetchOrderInfoTask(this)).start();
  }

  final DialogQuantityClickListener owner;
}

/*
 * A click handler that sets the shown address as the default; DefaultAddressTask does the save and
 * reaches the view through this listener's field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;

public final class DefaultAddressClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public DefaultAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    // Shown here and dismissed by DefaultAddressTask on every path. The save runs on its own
    // thread.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    new Thread(new DefaultAddressTask(this)).start();
  }
}

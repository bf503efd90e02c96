/*
 * Reloads the address list on the management view when a screen returns request 60234 with result
 * 10003, the code set after an address is added and passed on after a detail edit.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

public final class MgtResultHandler
  implements ActivityResultListener
{
  private WeShopReceiverAddressMgtView view;

  public MgtResultHandler(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode != 60234) || (resultCode != 10003))
      return;
    WeShopReceiverAddressMgtView.reloadAddressList(this.view);
  }
}

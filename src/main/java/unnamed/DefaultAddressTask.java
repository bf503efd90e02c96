/*
 * A worker-thread save that makes the receiver the default address: it sets the shared info's
 * flag, sends it, and then either posts a failure dialog or returns a result code and closes the
 * screen.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;

final class DefaultAddressTask
  implements Runnable
{
  final DefaultAddressClickListener owner;

  DefaultAddressTask(DefaultAddressClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // marks the address as the default one before saving it
    WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view).isDefault = true;
    // The flag set above stays on the shared info even if the save fails or throws.
    try
    {
      // Sends the whole shared ReceiverInfo, so any other changes held in it are saved together
      // with the flag.
      EditNumResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(this.owner.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.owner.view));
      if (!result.success)
      {
        // The failure dialog is posted to the handler, while the progress dialog is dismissed from
        // this thread.
        WeShopReceiverAddressDetailView.getHandler(this.owner.view).post(new DefaultAddressFailedTask(this, result));
        WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
      }
      else
      {
        Intent intent = new Intent();
        // Result 10003 is the same code a successful add returns, so MgtResultHandler reloads the
        // list.
        WeShopReceiverAddressDetailView.getActivity(this.owner.view).setResult(10003, intent);
        // finish comes after setResult, so the caller receives the code when this screen closes.
        WeShopReceiverAddressDetailView.getActivity(this.owner.view).finish();
        WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
      }
    }
    catch (Exception e)
    {
      // The spinner is dismissed first, so it does not stay up while the network error is shown.
      WeShopReceiverAddressDetailView.getProgressDialog(this.owner.view).dismiss();
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopReceiverAddressDetailView.getActivity(this.owner.view));
    }
  }
}

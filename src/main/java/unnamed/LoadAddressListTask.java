/*
 * Loads the receiver addresses for the management view. On success with data the list is stored on
 * the view and shown; success without data changes nothing. A failed status opens an alert with
 * the server's message and a button handled by its own listener, and any exception is printed and
 * routed to the network error helper.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask
  implements Runnable
{
  private WeShopReceiverAddressMgtView view;

  public LoadAddressListTask(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ReceiverAddress addresses = ApiClient.loadReceiverList(WeShopReceiverAddressMgtView.getActivity(this.view));
      if (addresses.status.success)
      {
        if (addresses.hasData)
        {
          // Stored before it is shown, since the adapter reads the list from the view rather than
          // keeping a copy.
          WeShopReceiverAddressMgtView.setAddressList(this.view, addresses);
          WeShopReceiverAddressMgtView.showAddressList(this.view);
        }
      }
      else
      {
        // The load runs on its own thread, so the dialog is built on the UI thread.
        WeShopReceiverAddressMgtView.getActivity(this.view).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view)).setIcon(2130837662).setTitle(2131165224).setMessage(addresses.status.message).setNeutralButton(2131165225, new LoadAddressListDialogListener(this)).show());
      }
    }
    catch (Exception e)
    {
      // Errors are logged and shown as a network error.
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopReceiverAddressMgtView.getActivity(this.view));
    }
  }
}

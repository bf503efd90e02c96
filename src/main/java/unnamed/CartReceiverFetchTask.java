/*
 * Runs as a Runnable against the order cart view that the listener holds. It uses that view's
 * activity both for the API call and for launching BaseActivity. The view's progress dialog is
 * dismissed on the success path and on the exception path, so the dialog does not outlive the task
 * either way.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopOrderCartView;

/**
 * Loads the receiver address off the UI thread and opens the address screen (type 210) for
 * result.
 */
final class CartReceiverFetchTask
  implements Runnable
{
  private OrderCartPayClickListener outer;

  CartReceiverFetchTask(OrderCartPayClickListener paramOrderCartPayClickListener)
  {
    this.outer = paramOrderCartPayClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      // The activity is passed to the API client as its context, and the returned address goes
      // into the intent unchanged.
      ReceiverAddress localReceiverAddress = ApiClient.loadReceiverList(WeShopOrderCartView.getActivity(this.outer.view));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.outer.view), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 210;
      localIntent.putExtra("ReceiverInfo", localReceiverAddress);
      localIntent.putExtra("ActionItem", localActionItem);
      // Request code 60234 is the one CartReceiverResultListener checks, so the receiver chosen on
      // the opened screen comes back through that listener.
      WeShopOrderCartView.getActivity(this.outer.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getProgressDialog(this.outer.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getProgressDialog(this.outer.view).dismiss();
    }
  }
}

/*
 * Carries the failed save's reply and the task that made it, and shows the server's message once
 * it is posted to the detail view's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;

final class DefaultAddressFailedTask
  implements Runnable
{
  /**
   * Only the message of this reply is shown; its success flag is already false.
   */
  private EditNumResult result;
  private DefaultAddressTask task;

  DefaultAddressFailedTask(DefaultAddressTask task, EditNumResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    // Shows the server's message in an alert with a single neutral button, on the handler's
    // thread.
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.owner.view)).setIcon(2130837662).setTitle(2131165224).setMessage(this.result.message).setNeutralButton(2131165225, new DefaultAddressFailedDialogListener(this)).show();
  }
}

/*
 * Posted to the add view's handler when a new address is rejected, and shows the status message of
 * that submit result through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class SubmitFailedTask
  implements Runnable
{
  private SubmitAddressTask task;
  private SubmitResult response;

  SubmitFailedTask(SubmitAddressTask task, SubmitResult response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.owner.view), this.response.status.message);
  }
}

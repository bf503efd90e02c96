/*
 * Posted to the add view's handler when saving an edited address fails, and shows the message
 * carried by the edit result through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class SubmitResultFailedTask
  implements Runnable
{
  private EditNumResult result;
  private SubmitAddressTask task;

  SubmitResultFailedTask(SubmitAddressTask task, EditNumResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.owner.view), this.result.message);
  }
}

/*
 * Runs on the add view's handler and shows a fixed string resource through the view's message
 * helper, reaching the view through the chain of tasks that posted it.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class CityLoadEmptyMessageTask
  implements Runnable
{
  private CityLoadEmptyTask task;

  CityLoadEmptyMessageTask(CityLoadEmptyTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.task.owner.view), this.task.task.owner.view.getResources().getString(2131165578));
  }
}

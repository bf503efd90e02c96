/*
 * Posted to the add view's handler when the city list call reports a failed status, and shows the
 * status message of that result through the view's message helper.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class CityLoadFailedTask
  implements Runnable
{
  private CityLoadTask task;
  private CityListInfo result;

  CityLoadFailedTask(CityLoadTask task, CityListInfo result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.owner.view), this.result.status.message);
  }
}

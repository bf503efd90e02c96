/*
 * Run when the city list call succeeds but has no data, it posts one more task to the same
 * handler, and that task shows the empty-list message.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class CityLoadEmptyTask
  implements Runnable
{
  final CityLoadTask task;

  CityLoadEmptyTask(CityLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.getHandler(this.task.owner.view).post(new CityLoadEmptyMessageTask(this));
  }
}

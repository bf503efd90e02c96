/*
 * Fetches the level-1 city list for the add view and, when the call succeeds with data, starts an
 * activity for result with the list, a level of 0 and an action item of type 200005. A failed
 * status or an empty list goes to the view's handler as a message task instead. The view's
 * progress dialog is dismissed on every path, and any exception is printed and routed to the
 * network error helper.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

final class CityLoadTask
  implements Runnable
{
  final SelectCityClickListener owner;

  CityLoadTask(SelectCityClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      CityListInfo cityList = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
      if (!cityList.status.success)
      {
        WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityLoadFailedTask(this, cityList));
      }
      else if (cityList.hasData)
      {
        Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cityListInfo", cityList);
        bundle.putInt("level", 0);
        intent.putExtras(bundle);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200005;
        intent.putExtra("ActionItem", actionItem);
        // Request code 60234 is the one the city result handler checks, together with result code
        // 10000, before it reads the chosen entries.
        WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
      }
      else
      {
        WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityLoadEmptyTask(this));
      }
      // Reached after all three outcomes, so the dialog closes whether an activity was started or
      // a message task was posted.
      this.owner.view.progressDialog.dismiss();
    }
    catch (Exception e)
    {
      this.owner.view.progressDialog.dismiss();
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopReceiverAddressAddView.getActivity(this.owner.view));
    }
  }
}

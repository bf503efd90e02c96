/*
 * Requests the order counts from the server off the UI thread. A successful result is handed to
 * OrderCountUpdateTask through the user-info view's UI handler. A failed status passes the server
 * message to the view's error display. Any exception is printed and dropped, leaving the badges as
 * they were.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class OrderCountFetchTask
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderCountFetchTask(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
      String str = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(localBaseActivity);
      OrderCountResult localResult = new OrderCountResult(HttpUtil.request(localBaseActivity, str, 0, true, false));
      if (localResult.status.success)
      {
        WeShopUserInfoView.getUiHandler(this.view).post(new OrderCountUpdateTask(this, localResult));
        return;
      }
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), localResult.status.message);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

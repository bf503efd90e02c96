/*
 * Sends the add view's receiver info to the server on a background thread, taking one of two paths
 * by the view's modify flag. A new address goes out as a query string on the request URL; on
 * success the returned id is stored and the activity finishes with result 10003, which makes the
 * management list reload. An edit goes through the client's save call and finishes with 10001 for
 * the detail handler. A failed result posts a message task to the handler, and any exception shows
 * the network error screen.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SubmitAddressTask
  implements Runnable
{
  final SaveAddressClickListener owner;

  SubmitAddressTask(SaveAddressClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    // The loop body runs once: the catch and the normal exit both return.
    while (true)
    {
      try
      {
        if (!WeShopReceiverAddressAddView.isModify(this.owner.view))
        {
          BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.owner.view);
          ReceiverInfo info = WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view);
          String serverUrl = ServerConfig.getBaseUrl(activity, "");
          // Only postCode, address, receiverName and mobileNumber are URL-encoded; the ids, area
          // code, phone fields and the default flag go in as their plain string form.
          String path = "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension + "?Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode=" + info.areaCode + "&phoneNumber=" + info.phoneNumber + "&phoneExt=" + info.phoneExt + "&IsDefault=" + info.isDefault + ServerConfig.getCommonParams(activity);
          SubmitResult result = new SubmitResult(HttpUtil.request(activity, serverUrl + path, 0, true, false));
          if (result.status.success)
          {
            Intent intent = new Intent();
            // The server's new id is written back before the info is returned, so the caller gets
            // the saved address with its id.
            WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view).id = result.id;
            intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
            WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10003, intent);
            WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
          }
          else
          {
            WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new SubmitFailedTask(this, result));
          }
        }
        else
        {
          EditNumResult result = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(this.owner.view), WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
          if (result.success)
          {
            Intent intent = new Intent();
            intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.owner.view));
            WeShopReceiverAddressAddView.getActivity(this.owner.view).setResult(10001, intent);
            WeShopReceiverAddressAddView.getActivity(this.owner.view).finish();
          }
          else
          {
            WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new SubmitResultFailedTask(this, result));
          }
        }
      }
      catch (Exception e)
      {
        this.owner.view.progressDialog.dismiss();
        e.printStackTrace();
        ActionLauncher.showNetworkError(WeShopReceiverAddressAddView.getActivity(this.owner.view));
        return;
      }
      // Reached for every outcome that did not throw, including a posted failure message, so the
      // dialog closes on all paths.
      this.owner.view.progressDialog.dismiss();
      return;
    }
  }
}

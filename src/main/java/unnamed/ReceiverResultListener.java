package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

/**
 * Fills in a picked receiver's name, phone and address, and stores the receiver's id.
 */
public final class ReceiverResultListener
  implements ActivityResultListener
{
  public ReceiverResultListener(WeShopOrderSubmitView v)
  {
    this.view = v;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 60234 with result 10002 or 10003 is handled; data must be non-null for
    // those results.
    if ((requestCode == 60234) && (
      (resultCode == 10002) || (resultCode == 10003))) {
      ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
      if (info != null) {
        // The receiver fields are shown and the no-receiver view is hidden.
        WeShopOrderSubmitView.getReceiverLayout(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
        WeShopOrderSubmitView.getNoReceiverView(this.view).setVisibility(View.GONE);
        WeShopOrderSubmitView.getReceiverNameView(this.view).setText(info.receiverName);
        WeShopOrderSubmitView.getReceiverPhoneView(this.view).setText(info.mobileNumber);
        WeShopOrderSubmitView.getReceiverAddressView(this.view).setText(info.address);
        // Set before the price refresh starts, because that request sends this id; the order is
        // sent to this receiver.
        WeShopOrderSubmitView.setReceiverId(this.view, (long) info.id);
        WeShopOrderSubmitView.getOrder(this.view).address = info;
        // A different region can change the delivery fee and discount
        if (WeShopOrderSubmitView.getRegionId(this.view) != info.districtId) {
          WeShopOrderSubmitView.setRegionId(this.view, info.districtId);
          new Thread(new RefreshPriceTask(this)).start();
        }
      }
    }
  }

  final WeShopOrderSubmitView view;
}

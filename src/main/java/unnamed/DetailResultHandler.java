/*
 * Refreshes the address detail view when the edit screen returns request 60234 with result 10001,
 * the code the submit task sets after a saved modification. The returned receiver info replaces
 * the view's copy, the same intent is passed on as result 10003, and the fields refill the labels,
 * with province, city and district recovered from the full address.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;

public final class DetailResultHandler
  implements ActivityResultListener
{
  private WeShopReceiverAddressDetailView view;

  public DetailResultHandler(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode != 60234) || (resultCode != 10001))
      return;
    ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
    WeShopReceiverAddressDetailView.setReceiverInfo(this.view, info);
    // The edit is saved, so the address list reloads when this screen closes.
    WeShopReceiverAddressDetailView.getActivity(this.view).setResult(10003, data);
    // province, city, district and the street address, which may itself contain spaces
    String[] parts = info.fullAddress.split(" ", 4);
    // The save listener joins province, city, district and address with single spaces, so a
    // limit-4 split recovers them; e.g. "A B C 12 Long Road" gives A, B, C and "12 Long Road".
    WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(parts[0]);
    WeShopReceiverAddressDetailView.getCityView(this.view).setText(parts[1]);
    WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(parts[2]);
    WeShopReceiverAddressDetailView.getAddressView(this.view).setText(parts[3]);
    WeShopReceiverAddressDetailView.getNameView(this.view).setText(info.receiverName);
    WeShopReceiverAddressDetailView.getMobileView(this.view).setText(info.mobileNumber);
    WeShopReceiverAddressDetailView.getPostCodeView(this.view).setText(info.postCode);
  }
}

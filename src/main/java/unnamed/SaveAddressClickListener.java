/*
 * Validates the add form in a fixed order and, once every check passes, fills the view's receiver
 * info and submits it on a new thread. Province, city and district ids must all be set, then the
 * address, name, mobile and post code inputs must be non-empty; the first failure shows its own
 * toast and stops. Each text is copied into the receiver info only after its own check passes, so
 * a later failure leaves the earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public SaveAddressClickListener(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    // Zero is treated as unset for each level; the city result handler is what sets these ids from
    // the chosen entries.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0L) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0L) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0L))
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), 2131165599, Toast.LENGTH_SHORT).show();
      return;
    }
    if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), 2131165600, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), 2131165601, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getMobileInput(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), 2131165602, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), 2131165603, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
    // Joined with single spaces in province, city, district, address order, the form the detail
    // result handler splits back with a limit of 4; e.g. labels A, B, C and address "9 Road" give
    // "A B C 9 Road".
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
    // The dialog stays up until the submit task dismisses it once its request finishes or throws.
    this.view.progressDialog.show();
    new Thread(new SubmitAddressTask(this)).start();
  }
}

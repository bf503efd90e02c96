/*
 * Applies the cities chosen on the screen started by the city loading task to the add view. Only
 * request 60234 with result 10000 is handled: the chosen entries are stored on the view, then each
 * level that is present fills its label and the matching id on the receiver info, the ids the save
 * listener later checks for zero.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

public final class CityResultHandler
  implements ActivityResultListener
{
  private WeShopReceiverAddressAddView view;

  public CityResultHandler(WeShopReceiverAddressAddView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode != 60234) || (resultCode != 10000))
      return;
    // Stored on the view first and read back from it at each step below; if the list read here is
    // null or empty, no label or id changes.
    WeShopReceiverAddressAddView.setSelectedCities(this.view, data.getParcelableArrayListExtra("preCity"));
    // entries are province, city and district in that order
    if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null) && (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0))
    {
      WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).name);
      WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0)).id;
      // A single entry sets only the province; the city and district labels and ids keep whatever
      // values they had, e.g. a one-entry result leaves cityId and districtId as they were.
      if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1)
      {
        WeShopReceiverAddressAddView.getCityView(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1)).id;
        // Two entries stop here with the district untouched; three or more fill the district from
        // index 2, and any entries past that are ignored.
        if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() <= 2)
          return;
        WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((City)WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2)).id;
        return;
      }
    }
  }
}

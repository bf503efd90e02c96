/*
 * Toggles the my-location layer on the map of a CListGMapView, reached through a GMapHolder.
 * Turning it off disables the layer and the compass and restores the button background. Turning it
 * on enables both and then either opens the system location settings, when location services are
 * off, or centers the camera on the client's last location.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationToggleTask
  implements Runnable
{
  private GMapHolder owner;

  LocationToggleTask(GMapHolder holder)
  {
    this.owner = holder;
  }

  @Override
  public final void run()
  {
    // The stored flag, not the map, decides the branch, and each branch sets the flag to match
    // what it applied.
    if (CListGMapView.isMyLocationOn(this.owner.mapView))
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(2130837773);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
      CListGMapView.setMyLocationOn(this.owner.mapView, false);
    }
    else
    {
      CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
      CListGMapView.getLocateButton(this.owner.mapView).setBackgroundResource(2130837774);
      CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
      CListGMapView.setMyLocationOn(this.owner.mapView, true);
      // location services are off: send the user to the system settings
      if (!CListGMapView.isLocationServiceEnabled(this.owner.mapView))
      {
        // The layer and the flag are already on before this check, so they stay on while the user
        // is sent to the settings screen.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.owner.mapView.startActivity(intent);
      }
      else if ((CListGMapView.getLocationClient(this.owner.mapView) != null) && (CListGMapView.getLocationClient(this.owner.mapView).isConnected())
          && (CListGMapView.getLocationClient(this.owner.mapView).getLastLocation() != null))
      {
        // Only a connected client with a fix centers the camera there at zoom 14; before its
        // first fix the camera stays.
        CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLongitude()), 14.0F));
      }
    }
  }
}

/*
 * Receives location fixes for a CListMapView. Each non-null fix is copied into the view's location
 * data and pushed to the location overlay, the map is redrawn, and then the map animates to the
 * fix.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
  implements BDLocationListener
{
  private CListMapView view;

  public MapLocationListener(CListMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void onReceiveLocation(BDLocation location)
  {
    // Null fixes are ignored and leave the previous location data as it was.
    if (location != null)
    {
      CListMapView.getLocationData(this.view).latitude = location.getLatitude();
      CListMapView.getLocationData(this.view).longitude = location.getLongitude();
      CListMapView.getLocationData(this.view).accuracy = location.getRadius();
      CListMapView.getLocationData(this.view).direction = location.getDerect();
      CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
      CListMapView.getMapView().refresh();
      // Degrees are scaled by one million and truncated to the integer form GeoPoint takes; for
      // example, latitude 31.2345678 becomes 31234567. A handler message with what set to 1 goes
      // along with the animation.
      CListMapView.getController(this.view).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.view).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.view).longitude)), CListMapView.getHandler(this.view).obtainMessage(1));
    }
  }

  @Override
  public final void onReceivePoi(BDLocation location)
  {
  }
}

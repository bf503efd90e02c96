/*
 * On destroy, stops the map view's location client when one exists, then destroys the shared map
 * view returned by the static getMapView.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListMapView;

public final class MapDestroyListener
  implements DestroyCallback
{
  private CListMapView view;

  public MapDestroyListener(CListMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void onDestroy()
  {
    if (CListMapView.getLocationClient(this.view) != null)
      CListMapView.getLocationClient(this.view).stop();
    CListMapView.getMapView().destroy();
  }
}

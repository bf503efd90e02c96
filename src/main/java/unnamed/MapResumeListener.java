/*
 * On refresh, resumes the shared static map view; the CListMapView passed to the constructor is
 * not kept.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListMapView;

public final class MapResumeListener
  implements RefreshCallback
{
  public MapResumeListener(CListMapView mapView)
  {
  }

  @Override
  public final void onRefresh()
  {
    CListMapView.getMapView().onResume();
  }
}

/*
 * Saves the shared static map view's instance state into the given bundle; the constructor's view
 * argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2967037.view.CListMapView;

public final class MapSaveStateListener
  implements SaveStateCallback
{
  public MapSaveStateListener(CListMapView mapView)
  {
  }

  @Override
  public final void saveState(Bundle state)
  {
    CListMapView.getMapView().onSaveInstanceState(state);
  }
}

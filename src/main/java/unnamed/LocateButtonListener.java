/*
 * On click, posts a LocateToggleTask to the map view's handler, so the locate toggle runs as a
 * message on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListMapView;

public final class LocateButtonListener
  implements View.OnClickListener
{
  final CListMapView view;

  public LocateButtonListener(CListMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    CListMapView.getHandler(this.view).post(new LocateToggleTask(this));
  }
}

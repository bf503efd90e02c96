/*
 * Hides the map view's menu on any touch and returns false, so the touch is not consumed and the
 * touched view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.view.CListGMapView;

public final class TouchListener
  implements View.OnTouchListener
{
  private CListGMapView view;

  public TouchListener(CListGMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    this.view.menu.hide();
    return false;
  }
}

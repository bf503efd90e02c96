/*
 * Toggles the menu of the CListGMapView it was built with whenever the view this listener is
 * attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGMapView;

public final class ButtonClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public ButtonClickListener(CListGMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.menu.toggle();
  }
}

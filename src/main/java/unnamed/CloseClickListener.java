/*
 * Finishes the CListGMapView it was built with on any click, so the clicked view acts as a close
 * button.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGMapView;

public final class CloseClickListener
  implements View.OnClickListener
{
  private CListGMapView view;

  public CloseClickListener(CListGMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    this.view.finish();
  }
}

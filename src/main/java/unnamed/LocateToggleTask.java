/*
 * Flips the map view's locating flag and applies the new state. When locating is on, it starts the
 * location client if needed, prepares location, requests a fix, enables the overlay compass and
 * sets one button background. When it is off, it stops a started client, disables the compass and
 * sets the other background.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListMapView;

final class LocateToggleTask
  implements Runnable
{
  private LocateButtonListener clickListener;

  LocateToggleTask(LocateButtonListener listener)
  {
    this.clickListener = listener;
  }

  @Override
  public final void run()
  {
    // The flag is inverted first, so the branch below acts on the new value.
    CListMapView.setLocating(this.clickListener.view, !CListMapView.isLocating(this.clickListener.view));
    if (CListMapView.isLocating(this.clickListener.view))
    {
      if (!CListMapView.getLocationClient(this.clickListener.view).isStarted())
        CListMapView.getLocationClient(this.clickListener.view).start();
      CListMapView.prepareLocation(this.clickListener.view);
      CListMapView.getLocationClient(this.clickListener.view).requestLocation();
      CListMapView.getLocationOverlay(this.clickListener.view).enableCompass();
      CListMapView.getLocateButton(this.clickListener.view).setBackgroundResource(2130837774);
    }
    else
    {
      if (CListMapView.getLocationClient(this.clickListener.view).isStarted())
        CListMapView.getLocationClient(this.clickListener.view).stop();
      CListMapView.getLocationOverlay(this.clickListener.view).disableCompass();
      CListMapView.getLocateButton(this.clickListener.view).setBackgroundResource(2130837773);
    }
  }
}

/*
 * Sets up the map of a CListMapView. It centers the map on the first picture's coordinates at zoom
 * 14, builds the marker overlay from the state's pictures, attaches the overlay and its items, and
 * adds a hidden popup view for marker titles.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2967037.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask
  implements Runnable
{
  private CListMapView view;

  public MapSetupTask(CListMapView mapView)
  {
    this.view = mapView;
  }

  @Override
  public final void run()
  {
    // The state must hold at least one picture whose coordinates parse as numbers, because the
    // center is computed from it without checks; degrees are scaled to integer millionths.
    GeoPoint center = new GeoPoint((int)(1000000.0D * Double.parseDouble(((PictureItem)CListMapView.getState(this.view).pictures.get(0)).info.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((PictureItem)CListMapView.getState(this.view).pictures.get(0)).info.mapItem.longitude)));
    CListMapView.getController(this.view).setZoom(14);
    CListMapView.getController(this.view).setCenter(center);
    CListMapView.getController(this.view).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable marker = this.view.getResources().getDrawable(2130837777);
    // Setting the bounds to the drawable's intrinsic size makes the marker draw at its natural
    // size.
    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
    CListMapView.setOverlay(this.view, new MapMarkerOverlay(this.view, marker, CListMapView.getState(this.view).pictures, CListMapView.getMapView()));
    CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.view));
    // The overlay's constructor is what fills the view's overlay-item list, so the items can only
    // be added after the overlay is built.
    CListMapView.getOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
    CListMapView.getMapView().refresh();
    // hidden popup that shows the title of a tapped marker
    CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(2130903105, null));
    CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
    CListMapView.getPopupView().setVisibility(View.GONE);
  }
}

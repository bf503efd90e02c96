/*
 * Itemized map overlay that adds one marker for each picture that has coordinates and handles taps
 * in two steps. A first tap on a marker shows the title popup and selects that marker; a second
 * tap on the same marker runs the picture's action. A tap elsewhere on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.MapCardActivity;
import cn.ralrotra.client2967037.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapMarkerOverlay extends ItemizedOverlay
{
  private TextView infoText;
  private ArrayList items;
  /**
   * One slot per picture; the slots of pictures without coordinates stay null.
   */
  private GeoPoint[] points;
  // the picture of each marker, by its index in items
  private ArrayList<Integer> markerItems = new ArrayList<Integer>();
  private CListMapView view;

  public MapMarkerOverlay(CListMapView mapView, Drawable marker, ArrayList pictures, MapView map)
  {
    super(marker, map);
    this.view = mapView;
    this.items = pictures;
    this.points = new GeoPoint[pictures.size()];
    for (int i = 0; i < this.points.length; i++)
    {
      // items without coordinates get no marker
      if ((!((PictureItem)pictures.get(i)).info.mapItem.latitude.equals("")) && (!((PictureItem)pictures.get(i)).info.mapItem.longitude.equals("")))
      {
        this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((PictureItem)pictures.get(i)).info.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((PictureItem)pictures.get(i)).info.mapItem.longitude)));
        // Markers go into the view's shared overlay-item list, which MapSetupTask adds to this
        // overlay after construction. Adding the index to markerItems at the same time keeps the
        // two aligned; for example, if picture 1 lacks coordinates, markers 0 and 1 map to
        // pictures 0 and 2.
        CListMapView.getOverlayItems(mapView).add(new OverlayItem(this.points[i], "", ""));
        this.markerItems.add(i);
      }
    }
  }

  @Override
  protected final boolean onTap(int index)
  {
    // tapping the already selected marker runs its action, any other marker shows its popup
    if (CListMapView.getSelectedIndex(this.view) == index)
    {
      PictureItem picture = (PictureItem)this.items.get(this.markerItems.get(CListMapView.getSelectedIndex(this.view)));
      if ((picture.actions != null) && (picture.actions.size() > 0))
      {
        ActionItem action = (ActionItem)picture.actions.get(0);
        for (int i = 0; i < picture.actions.size(); i++)
        {
          if (((ActionItem)picture.actions.get(i)).isDefault)
          {
            action = (ActionItem)picture.actions.get(i);
            break;
          }
        }
        if (action != null)
        {
          // The selection is reset to -1 before the action runs, so the next tap on this marker
          // shows the popup again.
          CListMapView.setSelectedIndex(this.view, -1);
          // Action type 16 opens MapCardActivity with the picture's map item instead of going
          // through ActionLauncher.
          if (action.type == 16)
          {
            Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle extras = new Bundle();
            extras.putSerializable("mapitem", picture.info.mapItem);
            intent.putExtras(extras);
            CListMapView.getActivity(this.view).startActivity(intent);
            return true;
          }
          ActionLauncher.launch(CListMapView.getActivity(this.view), action, null);
        }
        return true;
      }
    }
    else
    {
      // The popup is moved to the tapped marker's point, and its title comes from the picture
      // found through markerItems.
      GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(this.view).get(index)).getPoint();
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.infoText = ((TextView)CListMapView.getPopupView().findViewById(2131362000));
      this.infoText.setText(((PictureItem)this.items.get(this.markerItems.get(index))).info.mapItem.title);
      CListMapView.setSelectedIndex(this.view, index);
    }
    return true;
  }

  @Override
  public final boolean onTap(GeoPoint point, MapView map)
  {
    CListMapView.getPopupView().setVisibility(View.GONE);
    // The popup is hidden before the tap is passed to the base overlay, whose result is returned
    // unchanged.
    return super.onTap(point, map);
  }
}

/*
 * Supplies the info window for map markers. One layout, inflated at construction, is reused for
 * every marker, and its title text is set to the marker's title in the int color -1 (opaque white
 * as an ARGB value).
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class GMapInfoWindowAdapter
  implements GoogleMap.InfoWindowAdapter
{
  private final View infoView;

  public GMapInfoWindowAdapter(CListGMapView mapView)
  {
    this.infoView = mapView.getLayoutInflater().inflate(2130903105, null);
  }

  @Override
  public final View getInfoContents(Marker marker)
  {
    // The map only asks for contents when getInfoWindow returns null, and getInfoWindow here
    // always returns a view, so this null is never used.
    return null;
  }

  @Override
  public final View getInfoWindow(Marker marker)
  {
    // The same view instance is returned for every marker, so its text reflects only the marker
    // most recently asked for.
    View view = this.infoView;
    String title = marker.getTitle();
    TextView titleText = view.findViewById(2131362000);
    if (title != null)
    {
      SpannableString text = new SpannableString(title);
      int length = text.length();
      text.setSpan(new ForegroundColorSpan(-1), 0, length, 0);
      titleText.setText(text);
    }
    else
    {
      // A null title clears the text so that a previous marker's title does not stay on the shared
      // view.
      titleText.setText("");
    }
    return this.infoView;
  }
}

/*
 * Click handler for a map view's locate button that hands the toggle to LocationToggleTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGMapView;

/**
 * The locate button of a Google map screen: a click turns the user's location on the map on or off.
 */
public final class GMapHolder implements View.OnClickListener {

    final CListGMapView mapView;

    public GMapHolder(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v) {
        // The task is posted to the clicked view's queue, so it runs after this click returns.
        v.post(new LocationToggleTask(this));
    }
}

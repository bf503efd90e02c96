/*
 * Shows an action's content list as markers on a Google map. onCreate builds the map and a menu
 * button over a hidden bar holding the close and locate buttons. It connects a LocationClient,
 * disconnected in onDestroy, and loads the list on a background thread. load fetches the list once
 * and posts the marker work to the UI thread. The locate button's listener reaches the map, the
 * location client and the on/off flag through the static accessors.
 */
package cn.ralrotra.client2967037.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ButtonClickListener;
import unnamed.CloseClickListener;
import unnamed.GMapHolder;
import unnamed.GMapInfoWindowAdapter;
import unnamed.GalleryState;
import unnamed.MapItem;
import unnamed.PictureItem;
import unnamed.TouchListener;

/**
 * A content list on Google's map: a marker per item that has a place, whose info window shows its
 * title; the map starts on the first item. The menu button opens a bar to close the screen or to
 * turn the user's location on the map on and off.
 */
public class CListGMapView extends Activity {

    /** A bar that opens and closes. */
    public static final class MenuBar {

        private final View bar;

        /**
         * Wraps the bar built in onCreate; the menu button's listener reaches it through the
         * public menu field.
         */
        MenuBar(View bar) {
            this.bar = bar;
        }

        public void toggle() {
            // Toggles the bar between visible and gone; the space of a gone bar is freed.
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        public void hide() {
            bar.setVisibility(View.GONE);
        }
    }

    public MenuBar menu;
    private GoogleMap map;
    private Button locateButton;
    private LocationClient locationClient;
    private boolean myLocationOn;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen needs an ActionItem extra; its title becomes the screen title.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(item.title);
        FrameLayout root = new FrameLayout(this);
        MapView mapView = new MapView(this);
        mapView.setOnTouchListener(new TouchListener(this));
        root.addView(mapView);
        map = mapView.getMap();
        map.setInfoWindowAdapter(new GMapInfoWindowAdapter(this));
        LinearLayout top = new LinearLayout(this);
        Button menuButton = new Button(this);
        menuButton.setText(R.string.menu);
        menuButton.setOnClickListener(new ButtonClickListener(this));
        top.addView(menuButton);
        LinearLayout bar = new LinearLayout(this);
        Button close = new Button(this);
        close.setText(R.string.back);
        close.setOnClickListener(new CloseClickListener(this));
        bar.addView(close);
        locateButton = new Button(this);
        locateButton.setText(R.string.map_locate);
        // The button starts with the off background, which matches myLocationOn starting false.
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new GMapHolder(this));
        bar.addView(locateButton);
        // The bar stays hidden until the menu button opens it.
        bar.setVisibility(View.GONE);
        top.addView(bar);
        root.addView(top);
        menu = new MenuBar(bar);
        setContentView(root);
        // The client connects here and disconnects in onDestroy.
        locationClient = new LocationClient(this);
        locationClient.connect();
        // The fetch runs off the UI thread; load posts its results back through the handler.
        new Thread(() -> load(item)).start();
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    /** Loads the list's items, then marks them on the map. */
    private void load(ActionItem item) {
        try {
            // One fetch is made; no further pages are requested by this screen.
            GalleryState state = ApiClient.fetchList(this, "/content/WsCList", "", 1, 0, ApiClient.listQuery(item));
            // The map and dialogs are touched only inside this post, because Google Maps objects
            // must be used on the UI thread.
            handler.post(() -> {
                // A failed status shows the server's message and adds no markers.
                if (!state.status.success) {
                    ActionLauncher.showMessage(this, state.status.message, state.status);
                    return;
                }
                boolean first = true;
                for (PictureItem picture : state.pictures) {
                    MapItem place = picture.info.mapItem;
                    // Items whose latitude or longitude is empty get no marker.
                    if (!place.latitude.equals("") && !place.longitude.equals("")) {
                        LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
                        // Only the first placed item moves the camera, at zoom 14. For example, if
                        // item 1 has no place and item 2 does, the map starts on item 2.
                        if (first) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
                            first = false;
                        }
                        map.addMarker(new MarkerOptions().position(point).title(place.title));
                    }
                }
            });
        } catch (Exception e) {
            // A failed fetch shows a generic error message instead of the list.
            handler.post(() -> ActionLauncher.showError(this, getString(R.string.errorOccured), null));
        }
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS provider or the network provider is enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getMap(CListGMapView view) {
        return view.map;
    }

    public static View getLocateButton(CListGMapView view) {
        return view.locateButton;
    }

    public static boolean isMyLocationOn(CListGMapView view) {
        return view.myLocationOn;
    }

    public static void setMyLocationOn(CListGMapView view, boolean on) {
        view.myLocationOn = on;
    }

    public static LocationClient getLocationClient(CListGMapView view) {
        return view.locationClient;
    }
}

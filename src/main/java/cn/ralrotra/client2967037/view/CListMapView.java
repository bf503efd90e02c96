/*
 * Shows a content list on a map, with a locate button in the bottom-right corner. The constructor
 * builds the map, the button, the location overlay and the location client. It hands resume,
 * save-state and destroy callbacks to the activity, then fetches the list on a background thread.
 * On success a MapSetupTask is posted to the UI thread; otherwise a message or an error is posted.
 * `mapView` and `popupView` are static, so each new view replaces them for all instances. Helper
 * listeners use the accessors to read the markers, the selected index and the locating flag.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GalleryState;
import unnamed.LocateButtonListener;
import unnamed.MapDestroyListener;
import unnamed.MapLocationListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapSetupTask;

/**
 * A content list on a map: a marker per item that has a place, the map centred on the first item;
 * a tapped marker shows the item's title, and a second tap opens the item. The locate button shows
 * and follows the user's location, or stops doing so.
 */
public class CListMapView extends RelativeLayout {

    /** The map shown, and the title popup over it (one map shows at a time). */
    private static MapView mapView;
    private static View popupView;
    private BaseActivity activity;
    private Handler handler = new Handler();
    private Button locateButton;
    /**
     * Its fixes go to the MapLocationListener registered in the constructor.
     */
    private LocationClient locationClient;
    private LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private MapMarkerOverlay overlay;
    /**
     * -1 until a marker index is stored through setSelectedIndex.
     */
    private int selectedIndex = -1;
    private GalleryState state;
    /**
     * Read and changed by the helpers only through isLocating and setLocating.
     */
    private boolean locating;

    public CListMapView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        // Called before the MapView is built, so the application's map manager is ready when the
        // map needs it.
        MyApplication.instance.initMapManager();
        // Replaces the static map, so the static getters and prepareLocation now reach this view's
        // map.
        mapView = new MapView(activity);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        locateButton = new Button(activity);
        locateButton.setText(R.string.map_locate);
        locateButton.setBackgroundResource(R.drawable.locate_off);
        locateButton.setOnClickListener(new LocateButtonListener(this));
        // `WRAP_CONTENT` with right and bottom alignment pins the button to the layout's
        // lower-right corner, over the map.
        LayoutParams corner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        corner.addRule(ALIGN_PARENT_RIGHT);
        corner.addRule(ALIGN_PARENT_BOTTOM);
        addView(locateButton, corner);
        // The overlay is built here but added to the map only by prepareLocation.
        locationOverlay = new MyLocationOverlay(mapView);
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new MapLocationListener(this));
        // Lets the activity pass resume, state saving and destroy on to this map. `mapList` lets
        // the activity reach the view itself.
        activity.refreshCallback = new MapResumeListener(this);
        activity.saveStateCallback = new MapSaveStateListener(this);
        activity.destroyCallback = new MapDestroyListener(this);
        activity.mapList = this;
        // The network fetch runs off the UI thread; the lambda captures the item.
        new Thread(() -> load(item)).start();
    }

    /** Loads the list's items, then puts them on the map. */
    private void load(ActionItem item) {
        try {
            // Only one request is made here, and no later page is fetched.
            state = ApiClient.fetchList(activity, "/content/WsCList", "", 1, 0, ApiClient.listQuery(item));
            // `state` is assigned on the loader thread and read on the UI thread by the posted
            // task.
            if (state.status.success) {
                handler.post(new MapSetupTask(this));
            } else {
                // The lambda reads `state` when it runs, after the assignment above.
                handler.post(() -> ActionLauncher.showMessage(activity, state.status.message, state.status));
            }
        } catch (Exception e) {
            handler.post(() -> ActionLauncher.showError(activity, activity.getString(R.string.errorOccured), null));
        }
    }

    /** Puts the location overlay on the map, once. */
    public static void prepareLocation(CListMapView view) {
        // The membership check means repeated calls add the overlay only once.
        if (!mapView.getOverlays().contains(view.locationOverlay)) {
            mapView.getOverlays().add(view.locationOverlay);
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static void setPopupView(View view) {
        popupView = view;
    }

    public static Activity getActivity(CListMapView view) {
        return view.activity;
    }

    public static MapController getController(CListMapView view) {
        return mapView.getController();
    }

    public static Handler getHandler(CListMapView view) {
        return view.handler;
    }

    public static View getLocateButton(CListMapView view) {
        return view.locateButton;
    }

    public static LocationClient getLocationClient(CListMapView view) {
        return view.locationClient;
    }

    public static LocationData getLocationData(CListMapView view) {
        return view.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view) {
        return view.locationOverlay;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
        return view.overlayItems;
    }

    public static MapMarkerOverlay getOverlay(CListMapView view) {
        return view.overlay;
    }

    public static void setOverlay(CListMapView view, MapMarkerOverlay overlay) {
        view.overlay = overlay;
    }

    public static int getSelectedIndex(CListMapView view) {
        return view.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView view, int index) {
        view.selectedIndex = index;
    }

    public static GalleryState getState(CListMapView view) {
        return view.state;
    }

    public static boolean isLocating(CListMapView view) {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean locating) {
        view.locating = locating;
    }
}

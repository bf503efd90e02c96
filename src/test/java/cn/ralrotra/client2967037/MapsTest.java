/*
 * Exercises the two map list screens and the map card. Action type 15 opens CListMapView over
 * com.baidu.mapapi's MapView, and type 17 opens CListGMapView over Google Maps; both use the CList
 * with zid 15. openMap builds its screen straight from an intent, while openGoogleMap launches
 * from a home screen. Both wait until the map has a size and is ready before any tap. tapHouse
 * taps fixed pixel offsets from the map centre, so it relies on the zoom 14 and the centre the
 * screens choose. fix feeds locations through Robolectric's LocationManager shadow, and each
 * screen's locate button reacts to them.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.w3c.dom.Element;

import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;

import cn.ralrotra.client2967037.view.CListGMapView;
import cn.ralrotra.client2967037.view.CListMapView;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MapItem;

public class MapsTest extends AppTestBase {

    /**
     * zid 15 selects the tea houses' CList whatever the action type.
     */
    private static ActionItem item(int type) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.zid = 15;
        item.title = "Tea houses";
        return item;
    }

    /** The map list as the app opens it, once its markers are on the laid-out map. */
    private static BaseActivity openMap() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseActivity.class).putExtra("ActionItem", item(15))).setup().get();
        // Markers can only be hit once the map has a width and its overlays exist.
        waitFor(() -> CListMapView.getMapView().getWidth() > 0 && !CListMapView.getMapView().getOverlays().isEmpty());
        return activity;
    }

    /**
     * Down then up at the same point with no movement, read as a tap.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the marker of the first tea house (the map's centre) or of the second (east and south of it). */
    private static void tapHouse(View map, int house) {
        // Pixel offsets from the centre: house 1 at (0, -5), house 2 at (+70, +30).
        tap(map, map.getWidth() / 2 + (house == 1 ? 0 : 70), map.getHeight() / 2 + (house == 1 ? -5 : 30));
    }

    /**
     * Depth-first search for the first TextView whose text equals text; returns null if there is
     * none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The application's location manager shadow, shared by every screen in the test.
     */
    private static ShadowLocationManager locations() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Each fix is stamped with the current time and goes through the network provider.
     */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        locations().simulateLocation(location);
    }

    @Test
    public void mapListShowsATitleOnTheFirstTapAndOpensTheItemOnTheSecond() throws Exception {
        // Between the two tea houses, one without a place: it gets no marker.
        Element houses = Store.children(server.store.section("CLists"), "CList").stream()
                .filter(list -> list.getAttribute("zid").equals("15")).findFirst().get();
        Element placeless = houses.getOwnerDocument().createElement("Item");
        placeless.setAttribute("title", "Tea by post");
        // Inserted before the second Item, so the placeless item sits between the two houses in
        // list order, and taps must still reach the right items.
        houses.insertBefore(placeless, Store.children(houses, "Item").get(1));
        BaseActivity activity = openMap();
        MapView map = CListMapView.getMapView();
        // Zoom 14, centred on 30.246, 120.147 in microdegrees (E6).
        assertEquals(14, map.getZoomLevel());
        assertEquals(30246000, map.getMapCenter().getLatitudeE6());
        assertEquals(120147000, map.getMapCenter().getLongitudeE6());
        // The first tap on a marker only shows its title popup; a second tap on the same marker
        // opens it.
        tapHouse(map, 2);
        assertEquals(List.of("Hefang Street Tea Room"), visibleTexts(CListMapView.getPopupView()));
        tapHouse(map, 2);
        assertEquals("Hefang Street tea tasting",
                ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
        // House 1 has no action, so its second tap opens MapCardActivity with its MapItem.
        tapHouse(map, 1);
        assertEquals(List.of("West Lake House, by the lake"), visibleTexts(CListMapView.getPopupView()));
        tapHouse(map, 1);
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("West Lake House", ((MapItem) card.getSerializableExtra("mapitem")).name);
        // A tap far from any marker hides the popup.
        tap(map, 5, 5);
        assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
    }

    @Test
    public void locateMovesTheMapToEachFixUntilTurnedOff() throws Exception {
        BaseActivity activity = openMap();
        MapView map = CListMapView.getMapView();
        CListMapView view = find(activity.getWindow().getDecorView(), CListMapView.class);
        fix(30.25, 120.16);
        // Locate adds the location overlay and moves the centre to the fix, converted to
        // microdegrees: 30.25 becomes 30250000.
        CListMapView.getLocateButton(view).performClick();
        waitFor(() -> map.getMapCenter().getLatitudeE6() == 30250000);
        assertEquals(120160000, map.getMapCenter().getLongitudeE6());
        assertTrue(map.getOverlays().contains(CListMapView.getLocationOverlay(view)));
        // While locating is on, each new fix moves the map again.
        fix(30.26, 120.17);
        waitFor(() -> map.getMapCenter().getLatitudeE6() == 30260000);
        // A second click stops the location client, so the third fix leaves the centre at
        // 30260000.
        CListMapView.getLocateButton(view).performClick();
        waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
        fix(30.27, 120.18);
        // Gives any queued location update a chance to run before the assert that it was ignored.
        waitFor(() -> true);
        assertEquals(30260000, map.getMapCenter().getLatitudeE6());
    }

    /** Google's map list as the app opens it, once its markers are on the laid-out map. */
    private static CListGMapView openGoogleMap() throws Exception {
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseActivity.class).putExtra("ActionItem", item(1))).setup().get();
        // Type 17 is launched through ActionLauncher from a home screen, and the started intent
        // builds CListGMapView.
        ActionLauncher.launch(home, item(17), null);
        CListGMapView activity = Robolectric.buildActivity(CListGMapView.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View map = find(activity.getWindow().getDecorView(), com.google.android.gms.maps.MapView.class);
        // Waits for a laid-out map and a camera already at zoom 14.
        waitFor(() -> map.getWidth() > 0 && CListGMapView.getMap(activity).getCameraPosition().zoom == 14);
        return activity;
    }

    @Test
    public void googleMapMenuOpensAndClosesAndMarkersShowTheirTitles() throws Exception {
        CListGMapView activity = openGoogleMap();
        View root = activity.getWindow().getDecorView();
        View map = find(root, com.google.android.gms.maps.MapView.class);
        assertEquals(30.246, CListGMapView.getMap(activity).getCameraPosition().target.latitude, 1E-9);
        // Menu shows entries such as Locate; a tap on the map closes the menu again.
        withText(root, "Menu").performClick();
        assertTrue(visibleTexts(root).contains("Locate"));
        tap(map, 5, 5);
        assertFalse(visibleTexts(root).contains("Locate"));
        tapHouse(map, 1);
        assertTrue(visibleTexts(map).contains("West Lake House, by the lake"));
        withText(root, "Menu").performClick();
        withText(root, "Back").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleMyLocationShowsTheLastFixOrAsksForLocationSettings() throws Exception {
        CListGMapView activity = openGoogleMap();
        GoogleMap map = CListGMapView.getMap(activity);
        // before the first fix the layer turns on and the camera stays
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> map.isMyLocationEnabled());
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> !map.isMyLocationEnabled());
        // With a fix present, turning the layer on also moves the camera to the fix at zoom 14.
        fix(30.25, 120.16);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> map.isMyLocationEnabled());
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1E-9);
        assertEquals(14, map.getCameraPosition().zoom, 0);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> !map.isMyLocationEnabled());
        // With both providers disabled, the locate button starts the system location settings
        // instead.
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        CListGMapView.getLocateButton(activity).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception {
        BaseActivity activity = openMap();
        // Two taps on house 1: the first shows its popup, the second starts its card.
        tapHouse(CListMapView.getMapView(), 1);
        tapHouse(CListMapView.getMapView(), 1);
        Activity card = Robolectric.buildActivity(MapCardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = card.getWindow().getDecorView();
        waitFor(() -> visibleTexts(root).contains("West Lake House"));
        // The card shows the place's price, hours and phone, and its title is the place name.
        assertTrue(visibleTexts(root).containsAll(List.of("From 38 yuan a pot", "Open daily 9:00-22:00", "057187001234")));
        assertEquals("West Lake House", card.getTitle().toString());
        ((View) withText(root, "057187001234").getParent()).performClick();
        // The click lands on the parent of the phone text and starts a dial intent whose data is
        // tel: followed by the number.
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057187001234", dial.getDataString());
    }
}

/*
 * Checks the main launcher activity against the stub server: the web, grid and list home modes,
 * the notice dialog, location upload, the cart badge and the push token. startHome stores a seeded
 * user's login string in the login preferences before building main, so the activity starts logged
 * in, and then waits until main.getPage is set. Tests set attributes on the store's MainPage
 * section before startHome to pick a mode. After the store changes, onNewIntent with RELOAD or a
 * call to onResume makes the activity fetch again. next takes the next started intent and fails if
 * there is none.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.MainWebViewClient;
import unnamed.ServerConfig;

public class HomeTest extends AppTestBase {

    private main startHome() throws Exception {
        // Tests treat users.get(0) as this account, the one whose login string is saved below.
        server.store.addUser("saved", "pw");
        // commit writes synchronously, so the value is stored before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", server.store.users.get(0).loginStr).commit();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // setup returns before the home has loaded over the network; a non-null page marks that
        // load as done.
        waitFor(() -> main.getPage(activity) != null);
        return activity;
    }

    /**
     * Takes the intent off the queue, so each call returns the next launch in order.
     */
    private static Intent next(main activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void webHomeOpensActionLinksAndLoadsOthersInPlace() throws Exception {
        // In web mode, mainWeb loads the configured URL. Its client handles action: and
        // actiongroup: links, where the number picks an entry, and leaves other URLs to load in
        // the WebView.
        server.store.section("MainPage").setAttribute("mode", "web");
        server.store.section("MainPage").setAttribute("url", "http://127.0.0.1/home.html");
        main activity = startHome();
        WebView web = (WebView) activity.findViewById(R.id.mainWeb);
        waitFor(() -> "http://127.0.0.1/home.html".equals(shadowOf(web).getLastLoadedUrl()));
        MainWebViewClient client = (MainWebViewClient) shadowOf(web).getWebViewClient();
        // true means the client handled the link: action:0 starts the News item.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
        assertEquals("News", ((ActionItem) next(activity).getSerializableExtra("ActionItem")).title);
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
        Intent group = next(activity);
        assertEquals("Green teas", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
        // A group link carries the whole group as InnerItem, here with two items.
        assertEquals(2, ((InnerItem) group.getSerializableExtra("InnerItem")).group.items.size());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/other.html"));
        // Finishing the home page is what makes the web view visible.
        client.onPageFinished(web, "http://127.0.0.1/home.html");
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void groupOpensItsFirstItemOrItsTabs() throws Exception {
        // Group 1 has a single item and opens it directly with no InnerItem; group 0 opens a
        // tabbed screen of its items.
        main activity = startHome();
        GridView groups = (GridView) activity.findViewById(R.id.groupGrid);
        waitFor(() -> groups.getAdapter() != null);
        shadowOf(groups).populateItems();
        // performItemClick takes the row view, its position and its id; here position and id are
        // both 1.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        Intent single = next(activity);
        assertEquals("About us", ((ActionItem) single.getSerializableExtra("ActionItem")).title);
        assertNull(single.getSerializableExtra("InnerItem"));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, next(activity)).setup().get();
        assertTrue(visibleTexts(screen.findViewById(R.id.screen_tabs)).contains("Black teas"));
        ((android.view.ViewGroup) screen.findViewById(R.id.screen_tabs)).getChildAt(1).performClick();
        // Selecting the second tab shows its position out of the total beside its title, here 2/2
        // Black teas, and puts the title in the header.
        waitFor(() -> visibleTexts(screen.getWindow().getDecorView()).contains("2/2 Black teas"));
        assertEquals("Black teas", ((android.widget.TextView) screen.findViewById(R.id.header_title)).getText().toString());
    }

    @Test
    public void locationFixReachesTheServer() throws Exception {
        // Permission and an enabled network provider are set before startHome, because the
        // activity is created inside it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main activity = startHome();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The fix reaches ServerConfig.coordinates as latitude,longitude, here 31.25,121.5.
        waitFor(() -> ServerConfig.coordinates.equals("31.25,121.5"));
        // Reloading the home makes a request after the fix, and the server then stores the same
        // string for the user.
        activity.onNewIntent(new Intent(activity, main.class).putExtra("RELOAD", true));
        waitFor(() -> server.store.users.get(0).coordinates.equals("31.25,121.5"));
    }

    @Test
    public void noticeShowsUntilRead() throws Exception {
        // The store provides a notice with id n1. Confirming it saves n1 as NotifyLastID and opens
        // the notice's link; a second main with that id saved shows no dialog.
        main activity = startHome();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The spring catalogue is out", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted before the preferences are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("n1", main.getSpUtil().getString("NotifyLastID"));
        assertEquals("http://127.0.0.1/spring", next(activity).getDataString());
        // Clears the dialog already seen, so the null check below only sees dialogs from the
        // second activity.
        ShadowDialog.reset();
        main again = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> main.getPage(again) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resultListRowsOpenTheirItemsAndTheLastTheOptions() throws Exception {
        // In list mode, home items become rows of resultList and a last row labelled with
        // R.string.options is appended.
        server.store.section("MainPage").setAttribute("mode", "list");
        main activity = startHome();
        ListView list = (ListView) activity.findViewById(R.id.resultList);
        waitFor(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        shadowOf(list).populateItems();
        assertEquals("News", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("News", ((ActionItem) next(activity).getSerializableExtra("ActionItem")).title);
        // The last laid-out child is the Options row, which starts OptionListActivity.
        View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(activity.getString(R.string.options), ((TextView) last.findViewById(R.id.title)).getText().toString());
        last.performClick();
        assertEquals(OptionListActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void messageTemplateShowsTheCountAndOpensTheAccountOptions() throws Exception {
        // Template 26 with hideAccount. Each new item is inserted before the current first child,
        // so 260 ends up before 250: row 0 is type 260 and row 1 is type 250.
        org.w3c.dom.Element page = server.store.section("MainPage");
        page.setAttribute("mode", "list");
        page.setAttribute("templateId", "26");
        page.setAttribute("hideAccount", "true");
        for (String type : new String[] { "250", "260" }) {
            org.w3c.dom.Element item = page.getOwnerDocument().createElement("Item");
            item.setAttribute("type", type);
            item.setAttribute("title", "Row " + type);
            page.insertBefore(item, page.getFirstChild());
        }
        main activity = startHome();
        // Another user sends two messages; the home page comes again.
        stub.Store.User friend = server.store.addUser("friend", "pw");
        // Two messages to the logged-in user; after the reload, row 1 shows 2 in message_num.
        stub.MessageRoutes.send(friend, server.store.users.get(0), "Hello", 0, 0);
        stub.MessageRoutes.send(friend, server.store.users.get(0), "Are you there?", 0, 0);
        activity.onNewIntent(new Intent(activity, main.class).putExtra("RELOAD", true));
        ListView list = (ListView) activity.findViewById(R.id.resultList);
        waitFor(() -> {
            // The rows are laid out again on each check, because the reload replaces them.
            shadowOf(list).populateItems();
            return list.getChildCount() > 1 && "2".equals(((TextView) list.getChildAt(1).findViewById(R.id.message_num)).getText().toString());
        });
        // Row 0, of type 260, shows no count; row 1, of type 250, opens a screen holding
        // WeShopMessageLastListView.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.message_num).getVisibility());
        list.getChildAt(1).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BaseActivity conversations = Robolectric.buildActivity(BaseActivity.class, next(activity)).setup().get();
        assertTrue(find(conversations.getWindow().getDecorView(), WeShopMessageLastListView.class) != null);
        list.getChildAt(0).performClick();
        Intent options = next(activity);
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        // MainPage's hideAccount reaches the options screen as the HideAccount extra.
        assertTrue(options.getBooleanExtra("HideAccount", false));
    }

    @Test
    public void cartBadgeFollowsTheServersCount() throws Exception {
        main activity = startHome();
        TextView badge = (TextView) activity.findViewById(R.id.cartCount);
        // With an empty cart the badge is hidden while the top bar shows.
        waitFor(() -> badge.getVisibility() == View.GONE && activity.findViewById(R.id.topBar).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 3; i++) {
            stub.CartRoutes.lines(server.store.users.get(0)).add(new stub.CartRoutes.Line());
        }
        // onResume fetches the cart count again: three lines show 3, and clearing them hides the
        // badge.
        activity.onResume();
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("3"));
        stub.CartRoutes.lines(server.store.users.get(0)).clear();
        activity.onResume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void cartBadgeShowsAboveAResultList() throws Exception {
        // The badge also works in list mode, where resultList replaces the grid.
        server.store.section("MainPage").setAttribute("mode", "list");
        main activity = startHome();
        stub.CartRoutes.lines(server.store.users.get(0)).add(new stub.CartRoutes.Line());
        activity.onResume();
        TextView badge = (TextView) activity.findViewById(R.id.cartCount);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("1"));
    }

    @Test
    public void pushTokenIsBoundAfterLogin() throws Exception {
        // ANDROID_ID is set before start. After login the app sends it as the push token, which
        // StartRoutes records per user, and saves it as TSID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        main activity = startHome();
        waitFor(() -> "device-7".equals(stub.StartRoutes.pushTokens.get(server.store.users.get(0))));
        assertEquals("device-7", main.getSpUtil().getString("TSID"));
    }
}

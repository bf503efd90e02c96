/*
 * Checks how main starts: it registers a new user when no login is saved, reuses a saved loginstr,
 * recovers from a stopped server through the error dialog's retry, and opens a home grid item
 * through ActionLauncher. Home counts as shown only when mainContent is visible and the module
 * page shows "Green tea". Each test reads the "login" preferences or the stub store to see what
 * start-up did.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;
import unnamed.ActionItem;

public class StartUpTest extends AppTestBase {

    private main start() throws Exception {
        final main activity = Robolectric.buildActivity(main.class).setup().get();
        return activity;
    }

    /**
     * Both checks must hold: mainContent being visible alone does not show that the module page
     * has its items.
     */
    private static boolean homeShown(main activity) {
        return activity.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE
                && visibleTexts(activity.findViewById(R.id.modulePage)).contains("Green tea");
    }

    private static SharedPreferences loginPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    @Test
    public void firstStartRegistersAndShowsHome() throws Exception {
        main activity = start();
        waitFor(() -> homeShown(activity));
        // Exactly one store user means start-up registered once, and its loginStr and name were
        // saved under "login".
        assertEquals(1, server.store.users.size());
        assertEquals(server.store.users.get(0).loginStr, loginPrefs().getString("loginstr", ""));
        assertEquals(server.store.users.get(0).name, loginPrefs().getString("username", ""));
    }

    @Test
    public void secondStartUsesSavedLogin() throws Exception {
        // A saved loginstr makes start-up reuse it instead of registering, so the store still
        // holds only the user added here.
        String loginStr = server.store.addUser("saved", "pw").loginStr;
        loginPrefs().edit().putString("loginstr", loginStr).putString("username", "saved").commit();
        main activity = start();
        waitFor(() -> homeShown(activity));
        assertEquals(1, server.store.users.size());
    }

    @Test
    public void retryAfterServerFailureLoadsHome() throws Exception {
        int port = Integer.parseInt(server.url().replaceAll(".*:", ""));
        String loginStr = server.store.addUser("saved", "pw").loginStr;
        loginPrefs().edit().putString("loginstr", loginStr).commit();
        server.stop();
        main activity = start();
        // With the server stopped, the load fails and a dialog titled loadingDataError appears.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.loadingDataError), shadowOf(dialog).getTitle().toString());
        // A fresh server starts with an empty store, so the saved user is added again with the
        // same loginStr before the positive button retries.
        server = new StubServer(port).start();
        server.store.addUser("saved", "pw").loginStr = loginStr;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> homeShown(activity));
    }

    @Test
    public void homeItemOpensThroughActionLauncher() throws Exception {
        main activity = start();
        waitFor(() -> homeShown(activity));
        GridView grid = (GridView) activity.findViewById(R.id.module_page_grid);
        // populateItems makes the grid create its child views so that position 1 can be clicked;
        // the started BaseActivity shows and carries the item titled "Tea cups".
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("Tea cups"));
        assertEquals("Tea cups", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
    }
}

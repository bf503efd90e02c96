/*
 * Tests the HtmlModeActivity web screen and the PhoneGap screen. Both are opened through
 * ActionLauncher with actionParam "/web/Page.aspx?id=1", which each screen loads from the stub
 * server. The touch helpers send events at fixed positions and then idle the main looper so that
 * handlers posted by the views run before any assert. HtmlModeActivity tests cover the draggable
 * back and toolbar handles, the exit dialog, the file chooser and the page icon. PhoneGap tests
 * cover the colour splash, the picture splash and the plugin that is present after the page loads.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;
import java.time.Duration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class WebScreensTest extends AppTestBase {

    /** Opens an action of this type as the app does, and starts the screen that it asks for. */
    private <T extends Activity> T open(Class<T> screen, int type, int actionId) {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionId = actionId;
        item.actionParam = "/web/Page.aspx?id=1";
        ActionLauncher.launch(from, item, null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the component first makes a wrong type or actionId fail here with a clear
        // message instead of inside the build.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void touch(View view, int action, int y) {
        // Every event sits at x 5 with both times 0; it is recycled after dispatch because obtain
        // takes events from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 5, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses the view, moves it down by dy pixels (none is a tap) and lets it go. */
    private static void drag(View view, int dy) {
        touch(view, MotionEvent.ACTION_DOWN, 100);
        // With dy 0 no move is sent, so the view receives a plain tap.
        if (dy != 0) {
            touch(view, MotionEvent.ACTION_MOVE, 100 + dy);
        }
        touch(view, MotionEvent.ACTION_UP, 100 + dy);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on until the view is hidden. */
    private static void waitUntilGone(View view) throws Exception {
        waitFor(() -> {
            // Each poll moves the clock 100 ms, so fades and delayed hides progress while waitFor
            // keeps checking.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getVisibility() == View.GONE;
        });
    }

    @Test
    public void backHandleDragsGoesBackOrAsksToExit() throws Exception {
        HtmlModeActivity activity = open(HtmlModeActivity.class, 40, 1);
        // The page icon arrives later and lays the screen out again, which puts dragged handles back.
        waitFor(() -> HtmlModeActivity.getIconOverlay(activity).getDrawable() != null);
        assertEquals(server.url() + "/web/Page.aspx?id=1", activity.webView.getUrl());
        View back = HtmlModeActivity.getBackHandle(activity);
        int top = back.getTop();
        // A 60 px drag of the back handle moves the toolbar handle by the same amount; the new top
        // must survive the relayout caused by the icon hiding.
        drag(back, 60);
        assertEquals(top + 60, back.getTop());
        assertEquals(top + 60, HtmlModeActivity.getToolbarHandle(activity).getTop());
        waitUntilGone(HtmlModeActivity.getIconOverlay(activity)); // the screen is laid out again
        assertEquals(top + 60, back.getTop());
        assertNull(ShadowDialog.getLatestDialog());

        // Robolectric's WebView keeps the history of pages that have loaded as it is told.
        shadowOf(activity.webView).pushEntryToHistory(server.url() + "/web/Page.aspx?id=1");
        // With id=1 and id=2 in history, a tap on the back handle returns to id=1 without a
        // dialog; a second tap has no page left and asks to exit.
        activity.webView.loadUrl(server.url() + "/web/Page.aspx?id=2");
        shadowOf(activity.webView).pushEntryToHistory(server.url() + "/web/Page.aspx?id=2");
        drag(back, 0);
        assertEquals(server.url() + "/web/Page.aspx?id=1", activity.webView.getUrl());
        assertNull(ShadowDialog.getLatestDialog());

        drag(back, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog, and the screen stays.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // OK ends the process with System.exit(0): a security manager turns that call into an
        // exception here, so that the test's JVM goes on.
        drag(back, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The manager is set after the click but before idle, because idle runs the code that
        // calls exit; the empty checkPermission lets the manager be installed and removed, and
        // finally always removes it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idle();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // RESULT_OK was already set on the screen when exit was called.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void toolbarHandleTapShowsToolbarAndPageTouchClosesMenu() throws Exception {
        HtmlModeActivity activity = open(HtmlModeActivity.class, 40, 1);
        // The page icon arrives later and lays the screen out again, which puts dragged handles back.
        waitFor(() -> HtmlModeActivity.getIconOverlay(activity).getDrawable() != null);
        View tools = HtmlModeActivity.getToolbarHandle(activity);
        View toolbar = HtmlModeActivity.getToolbar(activity);
        int top = tools.getTop();
        // Dragging the toolbar handle moves the back handle with it and does not open the toolbar;
        // a tap then opens it and hides both handles.
        drag(tools, 40);
        assertEquals(top + 40, HtmlModeActivity.getBackHandle(activity).getTop());
        assertEquals(View.GONE, toolbar.getVisibility());
        drag(tools, 0);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, tools.getVisibility());
        assertEquals(View.GONE, HtmlModeActivity.getBackHandle(activity).getVisibility());

        // The server's settings for this page hide the menu panel on a touch.
        waitFor(() -> activity.pageSettings.autoHideMenu);
        // Once autoHideMenu arrives from the server, a tap on the page hides the menu panel while
        // the top and bottom bars stay visible.
        drag(activity.webView, 0);
        assertEquals(View.GONE, HtmlModeActivity.getMenuPanel(activity).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(activity).getVisibility());
        assertEquals(View.VISIBLE, HtmlModeActivity.getBottomBar(activity).getVisibility());
    }

    @Test
    public void fileInputOpensChooserAndPickedFileGoesToPage() throws Exception {
        HtmlModeActivity activity = open(HtmlModeActivity.class, 40, 1);
        Uri[][] picked = new Uri[1][];
        WebChromeClient client = shadowOf(activity.webView).getWebChromeClient();
        client.onShowFileChooser(activity.webView, uris -> picked[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] { "image/*" }; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, chooser.requestCode);
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        Uri file = Uri.parse("content://media/external/images/7");
        // The picked Uri comes back to the page callback as a one-element array.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] { file }, picked[0]);
    }

    @Test
    public void pageIconFadesOutOrOpensItsAction() throws Exception {
        HtmlModeActivity activity = open(HtmlModeActivity.class, 40, 1);
        ImageView icon = HtmlModeActivity.getIconOverlay(activity);
        waitFor(() -> icon.getDrawable() != null);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Left alone, the page icon hides by itself; on a second screen a click hides it at once
        // and starts the action titled "Green tea".
        waitUntilGone(icon);

        HtmlModeActivity second = open(HtmlModeActivity.class, 40, 1);
        ImageView secondIcon = HtmlModeActivity.getIconOverlay(second);
        waitFor(() -> secondIcon.getDrawable() != null);
        secondIcon.performClick();
        assertEquals(View.GONE, secondIcon.getVisibility());
        assertEquals("Green tea", ((ActionItem) shadowOf(second).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
    }

    /** Waits for PhoneGap's page to load, and has it finish loading. */
    private void waitForPage(PhoneGap phoneGap) throws Exception {
        CordovaWebView page = PhoneGap.appViewOf(phoneGap);
        // The page counts as loaded only after its URL is set and the success callbacks have been
        // fired by hand.
        waitFor(() -> (server.url() + "/web/Page.aspx?id=1").equals(page.getUrl()));
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
    }

    @Test
    public void phoneGapSplashHidesAfterDelayThenPageLoadsWithPlugin() throws Exception {
        PhoneGap phoneGap = open(PhoneGap.class, 41, 3);
        waitFor(() -> PhoneGap.splashImageOf(phoneGap) != null && PhoneGap.splashImageOf(phoneGap).getDrawable() != null);
        View splash = PhoneGap.splashOf(phoneGap);
        // actionId 3 gives a colour splash; no URL is loaded while it shows, and the page loads
        // only after the splash hides on its delay.
        assertEquals(0xFF1565C0, ((ColorDrawable) splash.getBackground()).getColor());
        assertTrue(splash.isShown());
        assertNull(PhoneGap.appViewOf(phoneGap).getUrl());
        waitUntilGone(splash);
        waitForPage(phoneGap);
        // After the load, the page's plugin manager returns a PhoneGapZhuiPlugin under the name
        // "PhoneGapZhuiPlugin".
        assertTrue(PhoneGap.appViewOf(phoneGap).pluginManager.getPlugin("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
    }

    @Test
    public void phoneGapPictureSplashHidesOnTouchOrOpensItsAction() throws Exception {
        PhoneGap phoneGap = open(PhoneGap.class, 41, 2);
        waitFor(() -> PhoneGap.splashImageOf(phoneGap) != null && PhoneGap.splashImageOf(phoneGap).getDrawable() != null);
        // actionId 2 gives a picture splash: a press anywhere on it hides it, while a click on its
        // picture hides it and also starts the action titled "Welcome".
        touch(PhoneGap.splashOf(phoneGap), MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.GONE, PhoneGap.splashOf(phoneGap).getVisibility());
        waitForPage(phoneGap);

        PhoneGap second = open(PhoneGap.class, 41, 2);
        waitFor(() -> PhoneGap.splashImageOf(second) != null && PhoneGap.splashImageOf(second).getDrawable() != null);
        PhoneGap.splashImageOf(second).performClick();
        assertEquals(View.GONE, PhoneGap.splashOf(second).getVisibility());
        assertEquals("Welcome", ((ActionItem) shadowOf(second).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
        waitForPage(second);
    }
}

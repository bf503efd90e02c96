/*
 * Gives each Robolectric test a fresh stub server, a logged-out app and helpers that drive and
 * inspect its screens. startServer runs before every test, so the server.url property and the
 * static login fields are set before a test opens any screen, and stopServer shuts the server
 * afterwards. waitFor is how subclasses let background work finish: it keeps draining the main
 * looper, so results that worker threads post back get applied, until their condition turns true.
 * visibleTexts and find walk a view tree depth first to read what a screen shows.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StubServer;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ServerConfig;

/**
 * Starts the stub server on a free port for each test and points the app at it; waits by idling
 * the main looper while the app's threads and tasks run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a port, and url() then carries the real one into the
        // property the app is pointed at.
        server = new StubServer(0).start();
        System.setProperty("server.url", server.url());
        // These fields are static and outlive a test, so each test starts logged out with empty
        // login and coordinate strings.
        main.loggedIn = false;
        ServerConfig.loginStr = "";
        ServerConfig.coordinates = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most 60 seconds. */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Idling runs only the tasks already due on the main looper; the sleep below gives
            // worker threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here once the 60 seconds pass.
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** The Intent of a screen that shows the actions as the tabs of a group, opened on the first. */
    public static Intent groupIntent(ActionItem... items) {
        ActionGroup group = new ActionGroup();
        group.items.addAll(Arrays.asList(items));
        // items[0] needs at least one action; it is the tab the screen opens on.
        return new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", items[0])
                .putExtra("InnerItem", new InnerItem(true, group, null));
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        // A hidden or gone view hides its whole subtree, so its children are not walked.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // A view's own text comes before its children's, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view of this class under a view, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked first, so a matching root is returned as is.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives the screen that action type 200009 opens (views named center_*) and the friends feed that
 * action 262 opens, using Robolectric against the stub server from AppTestBase. logIn gives each
 * test a fresh buyer and a home BaseActivity. open launches an ActionItem from that home, takes
 * the intent it started and builds the target screen from it. rows waits for an exact adapter
 * count and then lays the rows out. The server's store is shared state: tests add purchases,
 * follows and users to it between loads, so a screen shows them only after it loads again.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;
import stub.HomePageRoutes;
import stub.ShopUserRoutes;
import stub.StubServer;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DensityUtil;
import unnamed.DynamicHolderLayoutImage;
import unnamed.DynamicHolderLinked;
import unnamed.DynamicHolderMultiImage;
import unnamed.DynamicHolderSimple;
import unnamed.DynamicHolderWithTag;
import unnamed.ServerConfig;

public class HomePageTest extends AppTestBase {

    /**
     * The buyer for the current test; routes keyed by this user act on the account whose loginStr
     * the app sends.
     */
    private Store.User user;
    private BaseActivity home;

    @Before
    public void logIn() {
        // The store account and the app's global login string must both be set before any screen
        // is built, so every request the screens make is made as this buyer.
        user = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = user.loginStr;
        ActionItem item = new ActionItem();
        item.title = "Home";
        // A launcher screen to start actions from, since ActionLauncher.launch needs a starting
        // activity and returns nothing.
        home = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    /** Opens the action as the app does, and the screen it starts. */
    private BaseActivity open(int type, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        // Under Robolectric the launch only records an intent on home; the next line builds a live
        // activity from that recorded intent.
        ActionLauncher.launch(home, item, null);
        return Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
    }

    private static Intent started(BaseActivity activity) throws Exception {
        // The start may happen after a background load, so peek (which leaves the intent queued)
        // until one appears, then take it; taking removes it, so the next call sees the next
        // launch.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list once it shows this many rows, laid out. */
    private static ListView rows(BaseActivity page, int id, int count) throws Exception {
        ListView list = (ListView) page.findViewById(id);
        // Counting adapter items rather than child views waits for the data itself; an exact match
        // also makes a later call with a new count wait for the reload instead of passing on stale
        // rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        // Robolectric does not lay out ListView rows on its own; without this, getChildAt returns
        // null.
        shadowOf(list).populateItems();
        return list;
    }

    private static String text(BaseActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Pulls the scroll view down far and lets go. */
    private static void pull(View slider) {
        // Down at y 50, a single move to y 400 and up, all with the same timestamp: a 350-pixel
        // downward drag with no time between events.
        long time = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 400, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void homePageShowsCardsTwoARowAndACardOpensItsProduct() throws Exception {
        // User 1001's cards sit two to a row: the asserts show three cards in two rows, with the
        // third alone in row 1.
        BaseActivity page = open(200009, "&hpUid=1001");
        assertEquals("Lin", text(page, R.id.center_name));
        assertEquals("Fans 12", text(page, R.id.center_fans));
        // The right half of a row with one card is hidden as INVISIBLE rather than removed.
        ListView list = rows(page, R.id.center_list, 2);
        assertEquals("Clay tea pot", ((TextView) list.getChildAt(1).findViewById(R.id.card_left_title)).getText().toString());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.card_right).getVisibility());
        // The right card of row 0 starts an action of type 200006 whose parameter carries that
        // card's ItemId, here 3.
        list.getChildAt(0).findViewById(R.id.card_right).performClick();
        Intent opened = started(page);
        ActionItem product = (ActionItem) opened.getSerializableExtra("ActionItem");
        assertEquals(200006, product.type);
        assertEquals("&ItemId=3", product.actionParam);
        // A new fan follows 1001 outside the screen. Handing a result back from the product page
        // makes the screen load the header again, so the count goes from 12 to 13.
        HomePageRoutes.of(server).follows(server.store.addUser("fan", "pw")).add(1001L);
        shadowOf(page).receiveResult(opened, 0, null);
        waitFor(() -> "Fans 13".equals(text(page, R.id.center_fans)));
        // Launching for a uid the server does not know shows the server's message in an alert
        // dialog instead of a screen.
        ActionItem nobody = new ActionItem();
        nobody.type = 200009;
        nobody.actionParam = "&hpUid=999";
        ActionLauncher.launch(page, nobody, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No such user".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void tabsShowTheLikesPostsAndReviews() throws Exception {
        BaseActivity page = open(200009, "&hpUid=1001");
        page.findViewById(R.id.center_tab_posts).performClick();
        // Every tab reuses center_list, so each rows call waits for the new tab's own count: 11
        // posts, then 1 review, then 1 like.
        ListView posts = rows(page, R.id.center_list, 11);
        assertEquals("Brewed the first spring tea", ((TextView) posts.getChildAt(0).findViewById(R.id.item_content)).getText().toString());
        assertEquals("Lin", ((TextView) posts.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        page.findViewById(R.id.center_tab_reviews).performClick();
        ListView reviews = rows(page, R.id.center_list, 1);
        assertTrue(visibleTexts(reviews.getChildAt(0)).contains("Fresh and sweet."));
        // feed_action opens the reviewed product. In the picture grid the first child is a row,
        // and that row's child at index 1 is the second picture; clicking it starts a viewer with
        // that picture's path as SourceID.
        reviews.getChildAt(0).findViewById(R.id.feed_action).performClick();
        assertEquals("&ItemId=1", ((ActionItem) started(page).getSerializableExtra("ActionItem")).actionParam);
        ViewGroup pictures = (ViewGroup) reviews.getChildAt(0).findViewById(R.id.item_pictures);
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("/img/p1b.png", started(page).getStringExtra("SourceID"));
        page.findViewById(R.id.center_tab_likes).performClick();
        ListView likes = rows(page, R.id.center_list, 1);
        assertEquals("Dragon Well green tea", ((TextView) likes.getChildAt(0).findViewById(R.id.card_left_title)).getText().toString());
        // A tab with rows hides the empty placeholder.
        assertEquals(View.GONE, page.findViewById(R.id.center_empty).getVisibility());
    }

    @Test
    public void moreLoadsTheNextPageUntilTheLast() throws Exception {
        // 21 purchases, cycling through products 1 to 5, give 21 cards. The first page shows 20 of
        // them as 10 rows of two. More adds the 21st alone in row 11, and the label then turns to
        // No more.
        for (int i = 0; i < 21; i++) {
            ShopUserRoutes.bought(user).add(String.valueOf(i % 5 + 1));
        }
        // The buyer's own page, so its default card list is built from the purchases added above.
        BaseActivity page = open(200009, "&hpUid=" + user.id);
        rows(page, R.id.center_list, 10);
        waitFor(() -> "More".equals(text(page, R.id.center_more)));
        page.findViewById(R.id.center_more).performClick();
        ListView list = rows(page, R.id.center_list, 11);
        // Row index 10 holds only the 21st card, so its right half is hidden.
        assertEquals(View.INVISIBLE, list.getChildAt(10).findViewById(R.id.card_right).getVisibility());
        waitFor(() -> "No more".equals(text(page, R.id.center_more)));
    }

    @Test
    public void followShowsTheNewCountAndUnfollowReversesIt() throws Exception {
        // A fan on another server, as another test of the run makes, is no fan here.
        StubServer other = new StubServer(0).start();
        HomePageRoutes.of(other).follows(other.store.addUser("fan", "pw")).add(1002L);
        other.stop();
        // Fans 5 and Follow TA come from this server's store alone; the follow made on the stopped
        // server is not counted.
        BaseActivity page = open(200009, "&hpUid=1002");
        assertEquals("Fans 5", text(page, R.id.center_fans));
        assertEquals("Follow TA", text(page, R.id.center_follow));
        // Following as the buyer raises the count by one and records the follow on the server; the
        // second click undoes both.
        page.findViewById(R.id.center_follow).performClick();
        waitFor(() -> "Following".equals(text(page, R.id.center_follow)));
        assertEquals("Fans 6", text(page, R.id.center_fans));
        assertTrue(HomePageRoutes.of(server).follows(user).contains(1002L));
        page.findViewById(R.id.center_follow).performClick();
        waitFor(() -> "Follow TA".equals(text(page, R.id.center_follow)));
        assertEquals("Fans 5", text(page, R.id.center_fans));
        assertTrue(HomePageRoutes.of(server).follows(user).isEmpty());
    }

    @Test
    public void pullingDownLoadsTheListAgain() throws Exception {
        // One purchase before opening and two after: the list shows 1 row, and after the pull 2
        // rows, because 3 cards fit two to a row.
        ShopUserRoutes.bought(user).add("1");
        BaseActivity page = open(200009, "&hpUid=" + user.id);
        rows(page, R.id.center_list, 1);
        ShopUserRoutes.bought(user).add("2");
        ShopUserRoutes.bought(user).add("3");
        pull(page.findViewById(R.id.center_scroll));
        // The hint shows as soon as the drag is released, before the reload finishes.
        assertEquals(View.VISIBLE, page.findViewById(R.id.center_pull_hint).getVisibility());
        rows(page, R.id.center_list, 2);
        View header = page.findViewById(R.id.center_header);
        // After the reload the header is shifted up by a top margin of minus 150 dp, converted
        // with DensityUtil, and the hint is gone.
        waitFor(() -> ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin == -DensityUtil.dpToPx(page, 150)
                && page.findViewById(R.id.center_pull_hint).getVisibility() == View.GONE);
    }

    @Test
    public void friendsFeedShowsEachKindInItsHolderRefreshesAndLoadsMore() throws Exception {
        // Posts from 1001 (eleven, as the posts tab shows) and from 1002 fill the feed. The first
        // page takes 20 rows, and More brings the total to 22, so 1002 has eleven too. After
        // unfollowing 1002, a refresh leaves 11.
        HomePageRoutes.of(server).follows(user).add(1001L);
        HomePageRoutes.of(server).follows(user).add(1002L);
        BaseActivity feed = open(262, "");
        ListView list = rows(feed, R.id.dynamic_list, 20);
        Set<Class<?>> holders = new HashSet<Class<?>>();
        // Each row's tag is its view holder; the first twenty rows must use all five holder
        // classes between them.
        for (int i = 0; i < list.getChildCount(); i++) {
            holders.add(list.getChildAt(i).getTag().getClass());
        }
        assertEquals(Set.of(DynamicHolderSimple.class, DynamicHolderWithTag.class, DynamicHolderLayoutImage.class,
                DynamicHolderLinked.class, DynamicHolderMultiImage.class), holders);
        assertTrue(visibleTexts(list.getChildAt(0)).contains("Green tea at the office"));
        feed.findViewById(R.id.dynamic_more).performClick();
        waitFor(() -> {
            // idleFor moves the main looper's clock on, so work the feed posts with a delay runs
            // while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 22 && "No more".equals(text(feed, R.id.dynamic_more));
        });
        HomePageRoutes.of(server).follows(user).remove(1002L);
        pull(feed.findViewById(R.id.dynamic_scroll));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.dynamic_hint).getVisibility());
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 11 && feed.findViewById(R.id.dynamic_hint).getVisibility() == View.GONE;
        });
        // a refused refresh ends the load and keeps the list
        ServerConfig.loginStr = "";
        pull(feed.findViewById(R.id.dynamic_scroll));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.dynamic_hint).getVisibility());
        waitFor(() -> feed.findViewById(R.id.dynamic_hint).getVisibility() == View.GONE);
        // Still the 11 rows from the last refresh that succeeded.
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void aTabTheServerRefusesClosesItsLoadingDialog() throws Exception {
        // The buyer's own page. Its first load shows the progress dialog, which must close before
        // the tabs are tried.
        BaseActivity page = open(200009, "&hpUid=" + user.id);
        WeShopPersonalCenterView center = find(page.getWindow().getDecorView(), WeShopPersonalCenterView.class);
        waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(center).isShowing());
        // The store is reached from the server's request handling as well, so the removal is made
        // under its lock; afterwards every tab's request is refused.
        synchronized (server.store) {
            server.store.users.remove(user);
        }
        for (int tab : new int[] { R.id.center_tab_likes, R.id.center_tab_posts, R.id.center_tab_reviews }) {
            page.findViewById(tab).performClick();
            // The dialog opens at once on the click and must close again even though the request
            // fails.
            assertTrue(WeShopPersonalCenterView.getProgressDialog(center).isShowing());
            waitFor(() -> !WeShopPersonalCenterView.getProgressDialog(center).isShowing());
        }
    }
}

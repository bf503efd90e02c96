/*
 * Tests the content list screens of BaseActivity that an ActionItem's type and zid select: full
 * list, block grid, image-and-text grid, gallery and favourites. The tests run against the stub
 * server and check paging, item clicks and error dialogs. Each test opens a screen, locates its
 * list widget with the depth-first find(), and scrolls with setSelection followed by a fixed wait.
 * It then reads which action was started through opened(), which consumes the next started intent.
 * dialog() waits for the first message dialog that is showing and ignores progress spinners.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.w3c.dom.Element;

import cn.ralrotra.client2967037.view.CListFullView;
import cn.ralrotra.client2967037.view.CListGridView;
import stub.ShopRoutes;
import stub.Store;
import stub.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListGridImgTxtImageAdapter;
import unnamed.ServerConfig;

public class ContentListsTest extends AppTestBase {

    /**
     * Every item gets the title "List", so a title read back by opened() always comes from the
     * action that was tapped, never from this item.
     */
    private static ActionItem item(int type, int zid) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.zid = zid;
        item.title = "List";
        return item;
    }

    private static BaseActivity open(int type, int zid) {
        // setup() runs the lifecycle so that the first load starts; the method returns without
        // waiting for any rows.
        return Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("ActionItem", item(type, zid))).setup().get();
    }

    /** The first view of the type in the activity. */
    private static <T> T find(BaseActivity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type, null);
    }

    /** The first view of the type, and with the text when one is given, under the view. */
    private static <T> T find(View view, Class<T> type, String text) {
        // The search checks the view itself before its children, in child order, so the first
        // match in that pre-order wins; null means nothing under the view matched. Because a given
        // text is compared after a cast to TextView, a text may only be passed with a type that is
        // a TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Testing for ViewGroup in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list so that the row shows, and lets the app answer. */
    private static void scrollTo(AbsListView list, int position) throws Exception {
        list.setSelection(position);
        // The method waits a fixed 300 ms of wall time instead of a condition, because the scroll
        // may or may not start a load; callers then wait for the count they expect.
        long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
    }

    /** The title of the action the activity opened last. */
    private static String opened(BaseActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; if nothing was started, the call on null fails the test.
        return ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title;
    }

    private static AlertDialog dialog() throws Exception {
        // ProgressDialog instances are ignored so that a loading spinner is not mistaken for the
        // message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void fullListAddsPagesAtTheEndUntilTheLast() throws Exception {
        BaseActivity activity = open(10, 10);
        ListView list = find(activity, ListView.class);
        // Zid 10 serves a first page of 6 rows; showing row 5 adds the second page, for 8 rows,
        // and the page counter then reads 2.
        waitFor(() -> list.getCount() == 6);
        scrollTo(list, 5);
        waitFor(() -> list.getCount() == 8);
        scrollTo(list, 7);
        assertTrue(visibleTexts(list).contains("Tasting"));
        assertEquals(2, CListFullView.getCurrentPage(find(activity, CListFullView.class)));
        list.performItemClick(null, 0, 0);
        assertEquals("Picking by hand", opened(activity));
    }

    @Test
    public void reloadedListStillAddsTheNextPage() throws Exception {
        BaseActivity activity = open(10, 10);
        ListView list = find(activity, ListView.class);
        waitFor(() -> list.getCount() == 6);
        ListAdapter first = list.getAdapter();
        // Request code 60234 makes the screen reload with a new adapter; the test then checks that
        // paging still goes from 6 to 8 rows through the new adapter.
        activity.onActivityResult(60234, 0, null);
        waitFor(() -> list.getAdapter() != first);
        scrollTo(list, 5);
        waitFor(() -> list.getCount() == 8);
    }

    @Test
    public void gridBlockLoadsItsPagesAndPicturesAndActionsOpen() throws Exception {
        BaseActivity activity = open(11, 11);
        GridView grid = find(activity, GridView.class);
        // The block grid first shows two blocks; tapping block 0 replaces them with its 12 cells,
        // and showing cell 11 adds a second page, for 14 cells.
        waitFor(() -> grid.getCount() == 2 && grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        waitFor(() -> grid.getCount() == 12);
        scrollTo(grid, 11);
        waitFor(() -> grid.getCount() == 14);
        scrollTo(grid, 13);
        assertEquals(2, CListGridView.getPage(find(activity, CListGridView.class)));
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals("Kabusecha", opened(activity));
        // A text view elsewhere on the screen opens its own action, separate from the grid cells.
        find(activity.getWindow().getDecorView(), TextView.class, "Find us").performClick();
        assertEquals("Find us", opened(activity));
    }

    @Test
    public void gridTabShowsItsBlocksAgainAfterABlockWasTapped() throws Exception {
        // groupIntent builds a tabbed screen holding the grid and the list; selecting tab 0 again
        // after a block was tapped must show the two blocks again, not the block's cells.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, groupIntent(item(11, 11), item(10, 10))).setup().get();
        activity.selectIndex(0, false);
        GridView grid = find(activity, GridView.class);
        waitFor(() -> grid.getCount() == 2 && grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        waitFor(() -> grid.getCount() == 12);
        activity.selectIndex(0, false);
        GridView again = find(activity, GridView.class);
        waitFor(() -> again.getCount() == 2);
    }

    @Test
    public void imageTextGridShowsBlocksWithTextRoomAndOpensActions() throws Exception {
        BaseActivity activity = open(12, 11);
        GridView grid = find(activity, GridView.class);
        waitFor(() -> grid.getChildCount() == 2);
        // Type 12 uses CListGridImgTxtImageAdapter; tapping block 1 shows that block's single
        // entry.
        assertTrue(grid.getAdapter() instanceof CListGridImgTxtImageAdapter);
        grid.getChildAt(1).performClick();
        waitFor(() -> grid.getCount() == 1);
        find(activity.getWindow().getDecorView(), TextView.class, "Opening hours").performClick();
        assertEquals("Opening hours", opened(activity));
    }

    @Test
    public void galleryLoadsTheNextPageAtTheLastPictureAndOpensTheDefaultAction() throws Exception {
        BaseActivity activity = open(13, 10);
        Gallery gallery = find(activity, Gallery.class);
        waitFor(() -> gallery.getCount() == 6);
        // Selecting the last picture of the first page (index 5 of 6) loads the next page, for 8
        // pictures; clicking picture 0 then opens its default action.
        gallery.setSelection(5);
        waitFor(() -> gallery.getCount() == 8);
        gallery.setSelection(0);
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        assertEquals("Picking by hand", opened(activity));
    }

    @Test
    public void favouritesShowWhatTheUserAddedPageByPage() throws Exception {
        Store.User buyer = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = buyer.loginStr;
        Element catalogue = server.store.section("Catalogue");
        for (int i = 1; i <= 25; i++) {
            Element product = catalogue.getOwnerDocument().createElement("Product");
            // Products 101 to 125 are added to the catalogue, each with one picture, and each is
            // recorded as a favourite of the buyer.
            product.setAttribute("id", String.valueOf(100 + i));
            product.setAttribute("title", "Tea " + i);
            Element picture = catalogue.getOwnerDocument().createElement("Picture");
            picture.setAttribute("url", "/img/p" + i + ".png");
            product.appendChild(picture);
            catalogue.appendChild(product);
            ShopRoutes.of(server).favourites(100 + i).add((long) buyer.id);
        }
        BaseActivity home = open(1, 0);
        // Robolectric records the started screen without running it, so the test builds the
        // favourites screen from that intent itself.
        ActionLauncher.launch(home, item(14, 0), null);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity favourites = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = find(favourites, ListView.class);
        // The first page of 20 rows is present as soon as setup returns; the header shows the
        // total of 25, and the empty note is absent.
        assertEquals(20, list.getCount());
        assertTrue(visibleTexts(favourites.getWindow().getDecorView()).contains("Favourites (25)"));
        assertFalse(visibleTexts(favourites.getWindow().getDecorView()).contains(favourites.getString(R.string.list_empty)));
        scrollTo(list, 19);
        // Showing row 19 loads the remaining 5 rows; row 24 is the product added last.
        waitFor(() -> list.getCount() == 25);
        list.performItemClick(null, 24, 24);
        assertEquals("Tea 25", opened(favourites));
    }

    @Test
    public void noFavouritesShowTheHeaderAndTheEmptyNote() throws Exception {
        // A new user with no favourites gets a header counting 0 and the list_empty text.
        ServerConfig.loginStr = server.store.addUser("buyer", "pw").loginStr;
        BaseActivity home = open(1, 0);
        ActionLauncher.launch(home, item(14, 0), null);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity favourites = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(visibleTexts(favourites.getWindow().getDecorView()).containsAll(java.util.List.of("Favourites (0)",
                favourites.getString(R.string.list_empty))));
    }

    @Test
    public void failedStatusShowsTheMessageWithItsActionsAndRetry() throws Exception {
        // The stub refuses zid 12 to a visitor who is not logged in, and the refusal shows both as
        // a dialog offering two actions and as text in the list.
        BaseActivity activity = open(10, 12);
        AlertDialog refusal = dialog();
        assertEquals("Members only: please log in", shadowOf(refusal).getTitle().toString());
        assertArrayEquals(new CharSequence[] { "Log in", "Retry" }, shadowOf(refusal).getItems());
        ListView list = find(activity, ListView.class);
        assertTrue(visibleTexts(list).contains("Members only: please log in"));
        shadowOf(refusal).clickOnItem(0);
        assertEquals("Log in", opened(activity));
        // Once a member is signed in, choosing Retry in the same dialog loads the content.
        ServerConfig.loginStr = server.store.addUser("member", "pw").loginStr;
        shadowOf(refusal).clickOnItem(1);
        waitFor(() -> visibleTexts(list).contains("Aged puer"));
    }

    @Test
    public void networkErrorOffersRetryAndExit() throws Exception {
        // The port is taken from the digits after the last colon of the server address, so that a
        // new server can later listen where the app already sends requests.
        int port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
        BaseActivity list = open(10, 10);
        // With the server stopped, the load fails; the negative button of the error dialog
        // finishes the screen.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(list::isFinishing);

        BaseActivity grid = open(11, 11);
        AlertDialog error = dialog();
        server = new StubServer(port).start();
        // The positive button retries the load, which succeeds now that a server answers on the
        // same port again.
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GridView cells = find(grid, GridView.class);
        waitFor(() -> cells.getCount() == 2);
    }
}

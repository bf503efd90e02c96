/*
 * Drives the product detail page inside a Robolectric-built BaseActivity against the test server.
 * It checks gallery auto-scrolling and thread cleanup, the expandable description, the
 * quantity-driven total, the action buttons, tabs, favouriting, comments, and the album, share and
 * picture screens. Every test first calls open(), which creates a user, sets
 * ServerConfig.loginStr, starts the activity with an ActionItem for item 1, and keeps the page
 * view in a field. The other helpers read that page through static accessors of
 * WeShopDetailPageView. Started activities are taken off the Robolectric shadow's queue, and a
 * test that goes on into one builds it by hand from the captured intent.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;
import stub.ShopRoutes;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PageState;
import unnamed.ServerConfig;

public class ProductPageTest extends AppTestBase {

    /**
     * Null until open() assigns it, and set back to null by a test that destroys the activity
     * itself, so close() never destroys twice.
     */
    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private WeShopDetailPageView page;
    /**
     * Id of the user made in open(); the favourite test expects it at the head of the avatar list.
     */
    private long userId;

    /** Opens product 1 for a signed-in user, as an action of type 200006 does. */
    private void open() throws Exception {
        // The login string is set before setup() runs the activity's creation, so everything the
        // page sends from its first load on carries this user's login.
        stub.Store.User user = server.store.addUser("tester", "pw");
        userId = user.id;
        ServerConfig.loginStr = user.loginStr;
        ActionItem item = new ActionItem();
        item.type = WeShopDetailPageView.TYPE;
        item.actionParam = "&ItemId=1";
        // setup() runs create, start and resume, but the page fills in later, so the test waits
        // until the title view exists before looking for the page view.
        controller = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup();
        activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.detail_title) != null);
        // find searches the decor view tree; the page found here is what detail(), getAvatarsView
        // and isAnimating read in every test.
        page = find(activity.getWindow().getDecorView(), WeShopDetailPageView.class);
    }

    @After
    public void close() {
        // Also covers a test whose open() failed before assigning the controller.
        if (controller != null) {
            controller.destroy();
        }
    }

    private PageState detail() {
        return WeShopDetailPageView.getDetail(page);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees only the start
     * caused by its own click; the ActionItem extra is what the button launched.
     */
    private ActionItem clickOpens(int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    /**
     * True while any live thread has a stack frame whose text contains AutoScrollTask, found by
     * scanning every thread's stack trace.
     */
    private static boolean autoScrolling() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> Arrays.toString(t.getStackTrace()).contains("AutoScrollTask"));
    }

    @Test
    public void picturesStepByThemselvesUntilThePageGoes() throws Exception {
        // Threads alive before the page opens; the last check compares against this set, so pool
        // threads that already existed are not counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        open();
        Gallery gallery = (Gallery) activity.findViewById(R.id.detail_gallery);
        // The selection starts at picture 0 and reaches 1 with no input, which shows the gallery
        // steps by itself.
        assertEquals(0, gallery.getSelectedItemPosition());
        waitFor(() -> gallery.getSelectedItemPosition() == 1);
        // Destroyed here and nulled so that close() skips it; the wait below then shows the
        // stepping stops with the page.
        controller.destroy();
        controller = null;
        waitFor(() -> !autoScrolling());
        // nor do the page's loads leave a pool of their own behind
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-") && !before.contains(t)));
    }

    @Test
    public void descriptionExpandsAndCollapses() throws Exception {
        open();
        // The description sits in tab 1's panel, which must be shown before its text gets a height
        // to compare against.
        activity.findViewById(R.id.detail_tab1).performClick();
        View frame = activity.findViewById(R.id.detail_expand_frame);
        View text = activity.findViewById(R.id.detail_description);
        waitFor(() -> text.getHeight() > 0);
        activity.findViewById(R.id.detail_expand_header).performClick();
        // Expanded means the frame has grown to the text's full height and no animation is
        // running; collapsed means height 0 and the text INVISIBLE.
        waitFor(() -> !WeShopDetailPageView.isAnimating(page) && frame.getHeight() == text.getHeight());
        assertEquals(View.VISIBLE, text.getVisibility());
        activity.findViewById(R.id.detail_expand_header).performClick();
        waitFor(() -> !WeShopDetailPageView.isAnimating(page) && frame.getHeight() == 0);
        assertEquals(View.INVISIBLE, text.getVisibility());
    }

    @Test
    public void totalFollowsQuantity() throws Exception {
        open();
        TextView price = (TextView) activity.findViewById(R.id.detail_price);
        assertEquals("¥12.50", price.getText().toString());
        View plus = ((ViewGroup) activity.findViewById(R.id.detail_quantity)).getChildAt(2);
        // Two taps on the plus control take the quantity from 1 to 3, so the total becomes 3 ×
        // 12.50 = 37.50.
        plus.performClick();
        plus.performClick();
        assertEquals("¥37.50", price.getText().toString());
    }

    @Test
    public void buttonsOpenTheirActions() throws Exception {
        open();
        assertEquals(200011, clickOpens(R.id.detail_buy).type);
        // The two buy buttons open different types, and buy-now passes the item id with a leading
        // question mark, while action1 passes both item and shop ids.
        ActionItem buyNow = clickOpens(R.id.detail_buy_now);
        assertEquals(200012, buyNow.type);
        assertEquals("?ItemId=1", buyNow.actionParam);
        assertEquals(200001, clickOpens(R.id.detail_action0).type);
        assertEquals("&ItemId=1&ShopId=1", clickOpens(R.id.detail_action1).actionParam);
        assertEquals(200014, clickOpens(R.id.detail_action2).type);
    }

    @Test
    public void tabsSwitch() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_panel0).getVisibility());
        activity.findViewById(R.id.detail_tab2).performClick();
        // Showing one panel hides the others as GONE, so they take no space.
        assertEquals(View.GONE, activity.findViewById(R.id.detail_panel0).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_panel2).getVisibility());
        activity.findViewById(R.id.detail_tab0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_panel0).getVisibility());
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        open();
        // Item 1 starts with two avatars and a count of 2 from the server's data.
        assertEquals(2, WeShopDetailPageView.getAvatarsView(page).getAdapter().getCount());
        activity.findViewById(R.id.detail_fav).performClick();
        // The flag and the adapter count change only after the server answers, so both are polled;
        // the new avatar is prepended, which puts this user at index 0.
        waitFor(() -> detail().info.favorited && WeShopDetailPageView.getAvatarsView(page).getAdapter().getCount() == 3);
        assertEquals(3, detail().info.favoriteCount);
        assertEquals(userId, detail().info.avatars.get(0).userId);
        assertTrue(myFavourites().contains("Dragon Well green tea"));
        activity.findViewById(R.id.detail_fav).performClick();
        waitFor(() -> !detail().info.favorited && WeShopDetailPageView.getAvatarsView(page).getAdapter().getCount() == 2);
        assertEquals(2, detail().info.favoriteCount);
        assertFalse(myFavourites().contains("Dragon Well green tea"));
    }

    /** What My favourites (type 14), opened from the page, lists. */
    private List<String> myFavourites() throws Exception {
        // Launches type 14 from the page's own activity and builds the started screen from the
        // queued intent; this consumes that intent from the queue.
        ActionItem favourites = new ActionItem();
        favourites.type = 14;
        ActionLauncher.launch(activity, favourites, null);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        // populateItems makes the ListView create row views, without which visibleTexts would find
        // no rows.
        shadowOf(list).populateItems();
        return visibleTexts(list);
    }

    @Test
    public void refusedFavouriteShowsMessageAndKeepsCount() throws Exception {
        open();
        // The user is made a favourite on the server behind the page's back, so the page still
        // shows 2 and not favourited while the server refuses the tap.
        ShopRoutes.of(server).favourites(1).add(userId);
        activity.findViewById(R.id.detail_fav).performClick();
        waitFor(() -> message("It is already one of your favourites"));
        assertEquals(2, detail().info.favoriteCount);
        assertFalse(detail().info.favorited);
        assertEquals(2, WeShopDetailPageView.getAvatarsView(page).getAdapter().getCount());
    }

    private static boolean message(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only AlertDialogs still showing count, and the message must match exactly; a
            // dismissed dialog with the same text returns false.
            if (dialog instanceof AlertDialog && dialog.isShowing() && text.equals(shadowOf((AlertDialog) dialog).getMessage().toString())) {
                return true;
            }
        }
        return false;
    }

    private List<String> comments() {
        ListView list = (ListView) activity.findViewById(R.id.detail_comments);
        shadowOf(list).populateItems();
        return visibleTexts(list);
    }

    /**
     * The server's comment count is read before sending, so the wait needs both a new stored
     * comment and the text in the list, not just text already shown.
     */
    private void post(String text) throws Exception {
        int count = ShopRoutes.of(server).comments(1).size();
        ((EditText) activity.findViewById(R.id.detail_input)).setText(text);
        activity.findViewById(R.id.detail_send).performClick();
        waitFor(() -> ShopRoutes.of(server).comments(1).size() == count + 1 && comments().contains(text));
    }

    @Test
    public void commentsPostReplyDeleteAndProfile() throws Exception {
        open();
        post("Lovely tea");
        // Texts with a colon and the Delete labels are dropped, leaving author and body pairs in
        // list order; the comment just posted comes first.
        assertEquals(List.of("tester", "Lovely tea", "Wang", "Fast delivery, well packed.", "Lin", "Fresh and sweet."),
                comments().stream().filter(t -> !t.contains(":") && !t.equals("Delete")).toList());
        ListView list = (ListView) activity.findViewById(R.id.detail_comments);
        // Row 2 is the third comment; its reply icon fills the input with an at-sign, that row's
        // author and a colon.
        list.getChildAt(2).findViewById(R.id.reply_icon).performClick();
        EditText input = (EditText) activity.findViewById(R.id.detail_input);
        assertEquals("@Lin:", input.getText().toString());
        post("@Lin: glad you like it");
        // The reply is stored first on the server, linked to the comment with id 1 through
        // parentId.
        assertEquals(1, ShopRoutes.of(server).comments(1).get(0).parentId);
        // The server now holds four comments, but the list still has three rows, so a reply does
        // not add a top-level row.
        assertEquals(3, list.getAdapter().getCount());
        // Tapping item_count on the first row deletes that comment, leaving 2 rows in the list and
        // 3 comments on the server.
        list.getChildAt(0).findViewById(R.id.item_count).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && ShopRoutes.of(server).comments(1).size() == 3);
        // Repopulates the rows after the delete so getChildAt(1) is a current row.
        comments();
        list.getChildAt(1).findViewById(R.id.item_avatar).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActionItem profile = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(200009, profile.type);
        // The avatar opens a profile action of type 200009 carrying the author's hpUid.
        assertEquals("&hpUid=1002", profile.actionParam);
    }

    @Test
    public void albumShareAndPicturesOpen() throws Exception {
        open();
        Gallery gallery = (Gallery) activity.findViewById(R.id.detail_gallery);
        // Tapping picture 0 opens AlbumActivity with every picture path of the product, in gallery
        // order.
        gallery.performItemClick(gallery.getSelectedView(), 0, 0);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertArrayEquals(new String[] { "/img/p1a.png", "/img/p1b.png", "/img/p1c.png" }, album.getStringArrayExtra("piclist"));
        activity.findViewById(R.id.detail_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Dragon Well green tea", share.getStringExtra("Title"));
        // Sharing passes the product title and its first picture.
        assertEquals("/img/p1a.png", share.getStringExtra("ImageURL"));
        activity.findViewById(R.id.detail_pictures).performClick();
        BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        LayoutImageView grid = find(pictures.getWindow().getDecorView(), LayoutImageView.class);
        // The pictures screen lays all three pictures out in the grid's first child; tapping the
        // second opens an ImageViewDialogActivity.
        assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class,
                shadowOf(pictures).getNextStartedActivity()).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The image loads after setup, so the click waits until a drawable is set; clicking then
        // starts an activity whose SourceID is the tapped picture's path.
        waitFor(() -> shown.getDrawable() != null);
        shown.performClick();
        assertEquals("/img/p1b.png", shadowOf(dialog).getNextStartedActivity().getStringExtra("SourceID"));
    }
}

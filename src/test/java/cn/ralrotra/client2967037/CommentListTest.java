/*
 * Tests the comment screen of BaseActivity under Robolectric against the stub server that the test
 * base provides. Each test signs a user in by writing the user's login string into the static
 * ServerConfig.loginStr, then opens the screen with an ActionItem extra and waits on the
 * PagedListView adapter. Later requests, including those from ApiClient.postComment, go out as
 * that user. open() must run before comment(), row() or send(), because they read the activity and
 * list fields it sets, and close() destroys whatever controller the test built.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2967037.component.PagedListView;
import stub.ShopRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommentItem;
import unnamed.ServerConfig;

public class CommentListTest extends AppTestBase {

    private ActivityController<BaseActivity> controller;
    private BaseActivity activity;
    private PagedListView list;
    private Store.User user;

    /** Signs a new user in, as the comment screens' requests carry the login. */
    private Store.User signIn(String name) {
        // The user is stored with password "pw". The assignment to the static login string takes
        // effect for every request that follows, so a second sign-in partway through a test
        // switches identity without reopening the screen.
        Store.User signedIn = server.store.addUser(name, "pw");
        ServerConfig.loginStr = signedIn.loginStr;
        return signedIn;
    }

    /** Opens the comments of a product of shop 1 as an action of this type does, and waits for the first page. */
    private void open(int type, long itemId) throws Exception {
        // The parameters go out as a query fragment; for example, itemId 2 gives
        // "&ItemId=2&ShopId=1".
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = "&ItemId=" + itemId + "&ShopId=1";
        // setup() runs the activity through create, start and resume, so the first page request is
        // already under way when this returns.
        controller = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup();
        activity = controller.get();
        list = find(activity.getWindow().getDecorView(), PagedListView.class);
        // The first page holds at most 20 rows, so 25 stored comments mean the wait expects 20 and
        // 2 stored comments mean it expects 2. Also waiting for child views ensures rows are laid
        // out before a test indexes or clicks them.
        int count = ShopRoutes.of(server).comments(itemId).size();
        waitFor(() -> list.getAdapter().getCount() == Math.min(count, 20) && list.getChildCount() > 0);
    }

    @After
    public void close() {
        // The controller is null only when a test failed before building any activity.
        if (controller != null) {
            controller.destroy();
        }
    }

    private CommentItem comment(int position) {
        return (CommentItem) list.getAdapter().getItem(position);
    }

    /** The row of a comment, laid out. */
    private View row(int position) throws Exception {
        list.setSelection(position);
        // The row is fetched only once it lies between the first and last visible positions, since
        // only laid-out rows exist as children.
        waitFor(() -> list.getFirstVisiblePosition() <= position && list.getLastVisiblePosition() >= position);
        // Children are indexed from the first visible row; for example, position 19 with row 12 at
        // the top gives child 7.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void send(String text) throws Exception {
        EditText input = (EditText) activity.findViewById(R.id.comment_input);
        // The input text is appended to rather than replaced, so a reply prefix that a row tap
        // wrote into the box stays in front of the typed words.
        input.setText(input.getText() + text);
        activity.findViewById(R.id.comment_send).performClick();
    }

    @Test
    public void pagesOfTwentyLoadOnScrollingUntilTheLast() throws Exception {
        user = signIn("tester");
        // The 25 comments are posted directly through the client to item 2; the list shows the
        // newest first, so row 0 holds the last one posted.
        for (int i = 1; i <= 25; i++) {
            ApiClient.postComment(RuntimeEnvironment.getApplication(), 2, "Comment " + i, 0, 0, 1, "", "");
        }
        open(200013, 2);
        assertEquals("Comment 25", comment(0).content);
        assertFalse(list.isLastPage);
        // Showing row 19, the last row of the first page, makes the list request the next page.
        // That page has 25 - 20 = 5 rows, after which isLastPage is true.
        row(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals("Comment 1", comment(24).content);
        assertTrue(list.isLastPage);
        row(24);
        // After the end of the last page is shown, a second of idling checks that no further
        // request adds rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(25, list.getAdapter().getCount());
    }

    @Test
    public void postsACommentAndAReply() throws Exception {
        user = signIn("tester");
        open(200013, 1);
        send("Lovely tea");
        // Item 1 starts with two stored comments, so one post brings the count to 3, with the new
        // comment on top.
        waitFor(() -> list.getAdapter().getCount() == 3 && comment(0).content.equals("Lovely tea"));
        assertEquals("", ((EditText) activity.findViewById(R.id.comment_input)).getText().toString());

        // Row 2 is one of the stored comments; its id is kept to match the reply's parentId on the
        // server.
        long answered = comment(2).id;
        // On this screen, the item_like_icon view of a row starts a reply, filling the input with
        // a prefix naming the row's author.
        row(2).findViewById(R.id.item_like_icon).performClick();
        assertEquals("@Lin:", ((EditText) activity.findViewById(R.id.comment_input)).getText().toString());
        send(" thanks");
        waitFor(() -> list.getAdapter().getCount() == 4 && comment(0).content.equals("@Lin: thanks"));
        // The stub returns the newest comment first, which is the reply.
        ShopRoutes.Comment reply = ShopRoutes.of(server).comments(1).get(0);
        assertEquals(answered, reply.parentId);
        assertEquals(user.id, reply.userId);
    }

    @Test
    public void deletesOwnCommentAndShowsTheRefusalForAnother() throws Exception {
        user = signIn("tester");
        // Together with the two stored comments, these make four rows; row 2 belongs to someone
        // else, so its item_count view, which serves as the delete control, is hidden.
        ApiClient.postComment(RuntimeEnvironment.getApplication(), 1, "Mine", 0, 0, 1, "", "");
        ApiClient.postComment(RuntimeEnvironment.getApplication(), 1, "Also mine", 0, 0, 1, "", "");
        open(200013, 1);
        assertEquals(View.GONE, row(2).findViewById(R.id.item_count).getVisibility());
        View delete = row(0).findViewById(R.id.item_count);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Idling the main looper inside the wait lets the delete response and the reload run; the
        // count then drops from 4 to 3.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getCount() == 3;
        });
        assertEquals("Mine", comment(0).content);
        assertEquals(3, ShopRoutes.of(server).comments(1).size());

        // another user signs in on this screen: the server refuses to delete the first user's comment
        signIn("other");
        // Row 0 is now the first user's remaining comment; the server refuses the delete, the
        // refusal text appears in a dialog, and the list keeps its 3 rows.
        row(0).findViewById(R.id.item_count).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Only its author may delete a comment"));
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void approvesACommentOnceInTheApprovalList() throws Exception {
        user = signIn("tester");
        // On screens of type 222, rows show an approval label instead of the reply icon, and
        // tapping item_reply_layout sends an approval.
        open(222, 1);
        View row = row(0);
        TextView label = (TextView) row.findViewById(R.id.item_reply_text);
        assertEquals(View.GONE, row.findViewById(R.id.item_like_icon).getVisibility());
        assertEquals("Approved 0", label.getText().toString());
        // without a network nothing is sent and no progress dialog stays open
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so that it can be restored after the offline attempt.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network info, the app treats itself as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        row.findViewById(R.id.item_reply_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(online);

        row.findViewById(R.id.item_reply_layout).performClick();
        // The first approval is counted: the label and the stored count both go from 0 to 1.
        waitFor(() -> "Thank you for your approval".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Approved 1", label.getText().toString());
        assertEquals(1, ShopRoutes.of(server).comments(1).get(0).approvals);

        // A second approval of the same row is refused with a toast; the label stays at 1 and the
        // progress dialog is closed.
        row.findViewById(R.id.item_reply_layout).performClick();
        waitFor(() -> "You approved this comment already".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Approved 1", label.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedLoadShowsTheServerMessage() throws Exception {
        ActionItem item = new ActionItem();
        item.type = 200013;
        item.actionParam = "&ItemId=99&ShopId=1";
        // The activity is built by hand because open() would wait for rows that never arrive: the
        // stub refuses item 99 with a message.
        controller = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("This product is no longer sold"));
    }

    @Test
    public void resultOfAFinishedReviewReloadsTheList() throws Exception {
        user = signIn("tester");
        open(200013, 1);
        // Tapping the avatar starts another screen, whose ActionItem has type 200009.
        row(0).findViewById(R.id.item_avatar).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(200009, ((ActionItem) profile.getSerializableExtra("ActionItem")).type);
        // The comment is added while the other screen is away, so only a reload can bring it into
        // the list.
        ApiClient.postComment(RuntimeEnvironment.getApplication(), 1, "Reviewed", 0, 0, 1, "", "");

        // Result code 1 leaves the list alone, and the count stays 2 even after a second of
        // idling.
        shadowOf(activity).receiveResult(profile, 1, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getCount());
        // Result code 222 reloads the list, which brings the new comment to the top.
        shadowOf(activity).receiveResult(profile, 222, null);
        waitFor(() -> list.getAdapter().getCount() == 3 && comment(0).content.equals("Reviewed"));
    }
}

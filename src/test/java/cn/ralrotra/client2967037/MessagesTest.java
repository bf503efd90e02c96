/*
 * Drives the chat and conversation-list screens through the app's action launcher, against a stub
 * server whose store holds users and messages. Each test first seeds messages through
 * MessageRoutes, then opens a screen by action type and parameter, waits for its list adapter to
 * reach an exact row count, and reads rows built straight from that adapter. Changing
 * ServerConfig.loginStr between loads makes the stub refuse the next request, which is how the
 * refusal paths are reached. Screens started by the app are only recorded by Robolectric, so every
 * helper that follows a launch takes the recorded intent and builds the activity itself.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2967037.view.WeShopMessageLastListView;
import stub.MessageRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;

public class MessagesTest extends AppTestBase {

    /**
     * The logged-in buyer; ann is the other party in every chat, and home is the screen that every
     * launch starts from.
     */
    private Store.User user;
    private Store.User ann;
    private BaseActivity home;

    @Before
    public void logIn() {
        user = server.store.addUser("buyer", "pw");
        ann = server.store.addUser("Ann", "pw");
        // Every request the app sends carries this login string, so it is made as the buyer until
        // a test blanks it.
        ServerConfig.loginStr = user.loginStr;
        ActionItem item = new ActionItem();
        item.title = "Home";
        // Home is built with a titled ActionItem extra, the same way the app hands an action to
        // BaseActivity.
        home = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    /** Opens the action as the app does, and the screen it starts. */
    private BaseActivity open(int type, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        // The launch only records the next screen on home, so the recorded intent is built into a
        // real activity by hand.
        ActionLauncher.launch(home, item, null);
        return Robolectric.buildActivity(BaseActivity.class, started()).setup().get();
    }

    /** The next screen that the app started. */
    private Intent started() throws Exception {
        // Peeking leaves the intent queued, so the loop can poll until the asynchronous launch
        // lands; getNextStartedActivity then removes it, so the next call sees the next launch.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private static ListView list(Activity activity, int id, int count) throws Exception {
        ListView list = (ListView) activity.findViewById(id);
        // Loading is asynchronous, so the wait is for the exact count and not just for an adapter;
        // with the wrong count this waits until waitFor gives up.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so this works for positions that
        // are not laid out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Gives null while no dialog has been shown, so callers can poll it with equals on a
        // literal.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void chatShowsTheLatestMessagesAndOlderOnesAtTheTop() throws Exception {
        // Ann's m0..m13 go out half an hour apart from 24 hours ago, so m13 is at start plus 6.5
        // hours.
        long start = System.currentTimeMillis() - 24 * 3600000L;
        for (int i = 0; i < 14; i++) {
            MessageRoutes.send(ann, user, "m" + i, 0, start + i * 1800000L);
        }
        // The buyer's reply m14 comes 5 minutes after m13, which is what makes m13 hide its time
        // below.
        MessageRoutes.send(user, ann, "m14", 0, start + 13 * 1800000L + 300000L);
        BaseActivity chat = open(240, "&toUID=" + ann.id);
        // 11 rows are a loading row at position 0 plus the newest ten messages, m5 to m14, so row
        // 1 is m5 and row 10 is m14.
        ListView list = list(chat, R.id.message_list, 11);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.loading).getVisibility());
        assertEquals("m5", text(row(list, 1), R.id.message_text));
        assertEquals("m14", text(row(list, 10), R.id.message_text));
        // of two messages 5 minutes apart, only the later shows its time
        assertEquals(View.VISIBLE, row(list, 10).findViewById(R.id.sendTime).getVisibility());
        assertEquals(View.GONE, row(list, 9).findViewById(R.id.sendTime).getVisibility());
        // m12 is 30 minutes before m13, far enough apart that it keeps its time.
        assertEquals(View.VISIBLE, row(list, 8).findViewById(R.id.sendTime).getVisibility());

        // The scroll reports the first visible row as 0 out of 11, which is the top of the list
        // and asks for the older page.
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 11, 11);
        // while the older page loads, its row shows the loading placeholder
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.loading).getVisibility());
        // The five older messages m0..m4 join the ten, and the count of 15 leaves no loading row,
        // so row 0 is now m0.
        waitFor(() -> list.getAdapter().getCount() == 15);
        assertEquals("m0", text(row(list, 0), R.id.message_text));

        // Row 0 is Ann's m0, so her avatar opens her home page, action 200009 with hpUid set to
        // her id.
        row(list, 0).findViewById(R.id.avatar).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ActionItem homePage = (ActionItem) shadowOf(chat).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(200009, homePage.type);
        assertEquals("&hpUid=" + ann.id, homePage.actionParam);
    }

    @Test
    public void olderMessagesRefusedEndTheLoad() throws Exception {
        for (int i = 0; i < 15; i++) {
            // 15 messages make the first page ten rows plus the loading row, so there is still an
            // older page to ask for.
            MessageRoutes.send(ann, user, "m" + i, 0, System.currentTimeMillis() - (15 - i) * 60000L);
        }
        BaseActivity chat = open(240, "&toUID=" + ann.id);
        ListView list = list(chat, R.id.message_list, 11);
        // A blank login string makes the stub refuse the older page; the test then checks that the
        // refusal is shown and clears the loading flag, so another scroll could try again.
        ServerConfig.loginStr = "";
        shadowOf(list).getOnScrollListener().onScroll(list, 0, 11, 11);
        waitFor(() -> "Please log in".equals(dialogMessage()));
        assertFalse(WeShopMessageHistroyListView.isLoading(find(chat.getWindow().getDecorView(), WeShopMessageHistroyListView.class)));
    }

    @Test
    public void sendsAMessageOrShowsTheRefusal() throws Exception {
        MessageRoutes.send(ann, user, "Hi", 0, System.currentTimeMillis() - 60000);
        BaseActivity chat = open(240, "&toUID=" + ann.id);
        // A single message fits in one page, so there is one row and no loading row.
        ListView list = list(chat, R.id.message_list, 1);
        EditText input = (EditText) chat.findViewById(R.id.message_input);
        input.setText("Hello Ann");
        chat.findViewById(R.id.message_send).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Hello Ann", text(row(list, 1), R.id.message_text));
        // A sent message is appended as the last row and the input is emptied.
        assertEquals("", input.getText().toString());

        // The input is now empty, so this second send is refused on the device with a dialog and
        // adds no row.
        chat.findViewById(R.id.message_send).performClick();
        waitFor(() -> "Please enter a message".equals(dialogMessage()));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void chatWithAnUnknownUserShowsTheServerMessage() throws Exception {
        ActionItem item = new ActionItem();
        item.type = 240;
        item.actionParam = "&toUID=999";
        // No screen is built here, because the server's refusal for uid 999 arrives as a dialog
        // over home.
        ActionLauncher.launch(home, item, null);
        waitFor(() -> "No such user".equals(dialogMessage()));
    }

    @Test
    public void pictureMessageSlidesItsPreviewInAndOut() throws Exception {
        // No messages are sent here, so the single conversation and its three messages come from
        // the data the store already holds.
        BaseActivity conversations = open(250, "");
        ListView rows = list(conversations, R.id.conversation_list, 1);
        rows.performItemClick(null, 0, 0);
        BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, started()).setup().get();
        ListView list = list(chat, R.id.message_list, 3);
        View preview = chat.findViewById(R.id.message_preview);
        // Row 2 is the picture message; tapping its image slides the preview in with an animation
        // attached, and the close button hides it again.
        row(list, 2).findViewById(R.id.msgImg).performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertNotNull(preview.getAnimation());
        assertEquals("Green tea", text(preview, R.id.message_preview_title));
        assertEquals("Spring harvest, 250 g for 48.00", text(preview, R.id.message_preview_detail));
        chat.findViewById(R.id.message_preview_close).performClick();
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void conversationsLoadMoreAndReloadAfterAChat() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 20; i++) {
            // Twenty new friends each send one message, friend i sent i minutes ago, so friend0 is
            // newest and heads the list.
            MessageRoutes.send(server.store.addUser("friend" + i, "pw"), user, "hello " + i, 0, now - i * 60000L);
        }
        BaseActivity conversations = open(250, "");
        ListView rows = list(conversations, R.id.conversation_list, 20);
        assertEquals("friend0", text(row(rows, 0), R.id.nickname));
        assertEquals("hello 0", text(row(rows, 0), R.id.message_text));

        // Selecting row 19, the last of the first page of 20, loads the next page, which adds the
        // store's older Tea shop conversation as row 20.
        rows.setSelection(19);
        waitFor(() -> rows.getAdapter().getCount() == 21);
        assertEquals("Tea shop", text(row(rows, 20), R.id.nickname));
        assertEquals("Our new green tea is in", text(row(rows, 20), R.id.message_text));

        rows.performItemClick(null, 20, 20);
        Intent toChat = started();
        BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, toChat).setup().get();
        ((EditText) chat.findViewById(R.id.message_input)).setText("Two bags please");
        chat.findViewById(R.id.message_send).performClick();
        // The input is emptied only after the send succeeds, so this waits for the message to
        // reach the store.
        waitFor(() -> ((EditText) chat.findViewById(R.id.message_input)).getText().length() == 0);
        chat.finish();
        // The chat's result is handed back to the list by hand, because Robolectric does not
        // deliver it, and that result reloads the first page.
        shadowOf(conversations).receiveResult(toChat, shadowOf(chat).getResultCode(), null);
        // After the reload there are 20 rows again, and Tea shop now heads them because the
        // buyer's reply is the newest message.
        waitFor(() -> rows.getAdapter().getCount() == 20 && text(row(rows, 0), R.id.message_text).equals("Two bags please"));
        assertEquals("Tea shop", text(row(rows, 0), R.id.nickname));
    }

    @Test
    public void conversationsPageRefusedEndsTheLoad() throws Exception {
        for (int i = 0; i < 20; i++) {
            MessageRoutes.send(server.store.addUser("friend" + i, "pw"), user, "hello " + i, 0, System.currentTimeMillis() - i * 60000L);
        }
        BaseActivity conversations = open(250, "");
        ListView rows = list(conversations, R.id.conversation_list, 20);
        WeShopMessageLastListView view = find(conversations.getWindow().getDecorView(), WeShopMessageLastListView.class);
        ServerConfig.loginStr = "";
        // First visible 10 plus 10 visible rows equals the 20 rows in total, so the list has
        // reached its end and asks for the next page.
        view.onScroll(rows, 10, 10, 20);
        waitFor(() -> "Please log in".equals(dialogMessage()));
        assertFalse(WeShopMessageLastListView.isLoading(view));
    }
}

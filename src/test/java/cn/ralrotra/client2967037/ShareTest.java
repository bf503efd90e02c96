/*
 * Tests the share screen opened with the extras the product page's share button gives. Choice 2
 * builds a server-described share form when logged in and shows the server's refusal when not, and
 * choice 0 fails with a fixed message. A LoadingDialog is also an AlertDialog, so latestMessage()
 * skips it to find the message.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2967037.view.ActionView;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

public class ShareTest extends AppTestBase {

    /** The share screen for a product, opened with the extras its share button gives. */
    private ShareActivity open() {
        ActionItem product = new ActionItem();
        product.sourceId = "7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("Title", "Green tea").putExtra("ImageURL", "/img/tea.png")
                .putExtra("Description", "description").putExtra("ActionItem", product);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    private static void pick(ShareActivity share, int position) {
        // The choice list is the first child of the screen's content view.
        ListView list = (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, position, position);
    }

    private static String latestMessage() throws Exception {
        // Waits for a showing AlertDialog that is not the loading dialog, so a dismissed earlier
        // dialog is never taken.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void shareOpensServerForm() throws Exception {
        // The login is set before the screen opens, so choice 2 succeeds.
        ServerConfig.loginStr = server.store.addUser("ann", "pw").loginStr;
        ShareActivity share = open();
        pick(share, 2);
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent opened = shadowOf(share).getNextStartedActivity();
        // Choice 2 opens the form with ShareType 3.
        assertEquals(3, opened.getIntExtra("ShareType", 0));
        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        assertTrue(visibleTexts(form.actionView).contains("Share: Green tea"));
        EditText message = (EditText) ActionView.getFormFields(form.actionView).get(0).view;
        // The form's first field is filled with the title and description joined by a space, and
        // the share screen finishes once the form is open.
        assertEquals("Green tea description", message.getText().toString());
        assertTrue(share.isFinishing());
    }

    @Test
    public void wechatRefusedAndFailedShareShowsServerMessage() throws Exception {
        ShareActivity share = open();
        pick(share, 0);
        assertEquals(share.getString(R.string.error_msg_wx), latestMessage());
        // Choice 0 fails before any loading dialog is created.
        assertNull(ShareActivity.loadingDialog(share));
        // Dismissed so the next wait finds the new message instead of this one.
        ShadowDialog.getLatestDialog().dismiss();
        pick(share, 2);
        assertEquals("Please log in to share", latestMessage());
        // The loading dialog was made for the request but is hidden after the failure, and no
        // screen was started.
        assertFalse(ShareActivity.loadingDialog(share).isShowing());
        assertNull(shadowOf(share).peekNextStartedActivity());
    }
}

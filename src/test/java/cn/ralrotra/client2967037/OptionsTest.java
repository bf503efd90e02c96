/*
 * Tests the options list, the local notification settings, and the background new-item check
 * together with its alert screens. Dialog helpers read Robolectric's latest dialog and idle the
 * main looper after each click, so that work posted by a click has run before the assertions.
 * Settings are read from the default shared preferences file, the one that the settings screen and
 * CheckNewService both use. Stopping the stub server and blanking the login exercise the failure
 * paths.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2967037.component.AlertDialogActivity;
import cn.ralrotra.push.TuisongService;
import unnamed.ServerConfig;

public class OptionsTest extends AppTestBase {

    private static AlertDialog dialog() {
        // The latest dialog of any kind, cast to AlertDialog; it is null before any dialog has
        // been shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted, such as a new screen or a dismissal, before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Clicks the option row or preference at the position of the activity's list. */
    private static void clickRow(ListView list, int position) {
        // Populating the items first makes the list create its children, so getChildAt returns a
        // row.
        shadowOf(list).populateItems();
        // Rows that handle their own clicks are clicked directly; others go through the list's
        // item click, as preferences do.
        if (list.getChildAt(position).hasOnClickListeners()) {
            list.getChildAt(position).performClick();
        } else {
            list.performItemClick(list.getChildAt(position), position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences settings() {
        // The default preferences file is named after the package, so these are the values the
        // settings screen writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cn.ralrotra.client2967037_preferences", 0);
    }

    private OptionListActivity options() {
        // The isFromUserInfo extra is sent back in the logout result, which the logout test
        // checks.
        return Robolectric.buildActivity(OptionListActivity.class, new Intent().putExtra("isFromUserInfo", true)).setup().get();
    }

    @Test
    public void optionsCheckUpdateAndOpenScreens() throws Exception {
        OptionListActivity activity = options();
        // Row 2 checks for an update and shows the stored update details as a dialog.
        clickRow(activity.optionListView, 2);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("Version：1.0\nSize：2.4 MB\nUpdated：2024-05-20", message(dialog()));
        clickRow(activity.optionListView, 0);
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        clickRow(activity.optionListView, 1);
        // Row 1 asks first, and only the positive button opens account management.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckSaysWhenThereIsNone() throws Exception {
        // The stored Update version is set to 1.0, and the check then reports that no newer
        // version exists.
        server.store.section("Accounts").getElementsByTagName("Update").item(0).getAttributes().getNamedItem("version").setNodeValue("1.0");
        clickRow(options().optionListView, 2);
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("You have the newest version", message(dialog()));
    }

    @Test
    public void shopLogoutAnswersAndCloses() throws Exception {
        ServerConfig.loginStr = server.store.addUser("ann", "secret").loginStr;
        OptionListActivity activity = options();
        clickRow(activity.optionListView, 3);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals("Logged out", ShadowToast.getTextOfLatestToast());
        // A successful logout shows a toast and finishes with result code 10099, echoing the extra
        // it was started with.
        assertEquals(10099, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
    }

    @Test
    public void shopLogoutWithoutServerFailsAndStops() throws Exception {
        // With the server down the logout request fails, so the progress dialog closes and the
        // screen stays open.
        server.stop();
        OptionListActivity activity = options();
        clickRow(activity.optionListView, 3);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "Log-out failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(OptionListActivity.progressDialog(activity).isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void localSettingsStoreAndShowChoices() throws Exception {
        LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        ListView list = activity.getListView();
        // The first click turns background notices off, storing false and stopping TuisongService;
        // the second turns them on and starts it.
        clickRow(list, 0);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(settings().getBoolean("bgnotification", true));
        assertEquals("Off", activity.findPreference("bgnotification").getSummary());
        clickRow(list, 0);
        assertEquals(TuisongService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Rows 1 to 3 each open a list dialog, and the choices 2, 9 and 18 are picked in turn; the
        // checks below show choice 2 stored as interval 30, 9 as a start at 9 o'clock, and 18 as
        // an end of 18.
        int[] choices = { 2, 9, 18 };
        for (int i = 0; i < choices.length; i++) {
            clickRow(list, i + 1);
            dialog().getListView().performItemClick(null, choices[i], choices[i]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Row 4 turns vibration off.
        clickRow(list, 4);
        assertEquals("30", settings().getString("interval", ""));
        assertEquals("30 minutes", activity.findPreference("interval").getSummary());
        assertEquals("9 o'clock", activity.findPreference("starttime").getSummary());
        assertEquals("18", settings().getString("endtime", ""));
        assertEquals("Off", activity.findPreference("vibrate").getSummary());
        assertFalse(settings().getBoolean("vibrate", true));
    }

    @Test
    public void backgroundNoticeShowsAlarmThatOpensMain() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The notice window runs from this hour to the next, wrapping 23 to 0, so the check falls
        // inside it.
        settings().edit().putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        service.destroy();
        // The check stores the id of the newest item it found, 1, so the same item is not
        // announced twice.
        assertEquals(1, settings().getLong("NewLastID", 0));
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, started[0]).setup().get();
        assertEquals("New teas from the spring harvest are in", message(dialog()));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent opened = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), opened.getComponent().getClassName());
        // Confirming the alert opens main with the item's SCID and id, then closes the alert; a
        // second alert built from the same intent closes on the negative button.
        assertEquals(3, opened.getIntExtra("SCID", 0));
        assertEquals(1, opened.getLongExtra("NewLastID", 0));
        assertTrue(alert.isFinishing());
        AlarmAlert second = Robolectric.buildActivity(AlarmAlert.class, started[0]).setup().get();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.isFinishing());
    }

    @Test
    public void noticeHoursRunPastMidnight() {
        // The start hour counts and the end hour does not, so 8 is inside 8 to 22 and 22 is
        // outside.
        assertTrue(CheckNewService.inHours(8, 8, 22));
        assertFalse(CheckNewService.inHours(22, 8, 22));
        // When the start is later than the end, the window runs past midnight: 23 and 3 fall
        // inside 22 to 6, and 12 does not.
        assertTrue(CheckNewService.inHours(23, 22, 6));
        assertTrue(CheckNewService.inHours(3, 22, 6));
        assertFalse(CheckNewService.inHours(12, 22, 6));
    }

    @Test
    public void alertDialogActivityAnswersResultAndClosesOnBack() throws Exception {
        // With isResult set, the positive button finishes with resultType, here 2, as the result
        // code.
        Intent intent = new Intent().putExtra("isResult", true).putExtra("resultType", 2).putExtra("message", "Sure?");
        AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        assertEquals("Sure?", message(dialog()));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        AlertDialogActivity other = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        // The back key dismisses the dialog and finishes its activity too.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
        assertFalse(dialog().isShowing());
    }
}

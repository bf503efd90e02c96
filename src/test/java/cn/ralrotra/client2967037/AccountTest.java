/*
 * Robolectric tests for the account screens: registering, logging in, changing name and password,
 * the manage-account list, the user-info screen and main's first-start prompt. Each test fills
 * EditTexts through submit and clicks a button. It then waits for the activity to finish or for a
 * toast, because the requests complete later. Success is checked in three places that must agree:
 * the test server's store, the "login" shared preferences and the static ServerConfig.loginStr.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import unnamed.ServerConfig;

public class AccountTest extends AppTestBase {

    /**
     * The preferences file in which the app keeps the login; mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences loginPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Fills the fields with the texts, in order, and clicks the button. */
    private static void submit(Activity activity, int button, Object... fields) {
        // fields alternate a view id and its text, so their count must be even. For example
        // (R.id.loginusername, "ann", R.id.loginpassword, "wrong") sets two fields before the
        // click.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(button).performClick();
    }

    private static void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so an earlier toast with the same text would already
        // satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Stores ann with password secret and makes the app treat her as signed in, by setting both
     * the static login string and the saved preferences to her loginStr.
     */
    private Store.User signedIn() {
        Store.User user = server.store.addUser("ann", "secret");
        ServerConfig.loginStr = user.loginStr;
        loginPrefs().edit().putString("loginstr", user.loginStr).putString("username", "ann").commit();
        return user;
    }

    @Test
    public void registerSavesLoginAndCloses() throws Exception {
        RegActivity activity = Robolectric.buildActivity(RegActivity.class).setup().get();
        submit(activity, R.id.textView1, R.id.RegUsernameEditText, "bob", R.id.textView2, "pw1", R.id.tvtxtShebeiID, "13800000000");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved login must be the one the store gave bob, and the store keeps the password
        // that was posted.
        assertEquals(server.store.userByName("bob").loginStr, loginPrefs().getString("loginstr", ""));
        assertEquals("pw1", server.store.userByName("bob").password);
        // the password is posted, so no request URL that the app logs carries it
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("pw1")));

        // A second screen registering the same name must be refused with a toast and stay open.
        RegActivity again = Robolectric.buildActivity(RegActivity.class).setup().get();
        submit(again, R.id.textView1, R.id.RegUsernameEditText, "bob", R.id.textView2, "pw2");
        waitForToast("The user name bob is taken");
        assertFalse(again.isFinishing());
    }

    @Test
    public void loginRefusesWrongPasswordThenSavesLogin() throws Exception {
        Store.User user = server.store.addUser("ann", "secret");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(activity, R.id.submitlogin, R.id.loginusername, "ann", R.id.loginpassword, "wrong");
        waitForToast("Wrong user name or password");
        assertFalse(activity.isFinishing());
        // Only the password is typed again; the user name field still holds ann from the first
        // try.
        submit(activity, R.id.submitlogin, R.id.loginpassword, "secret");
        waitFor(activity::isFinishing);
        assertEquals(user.loginStr, ServerConfig.loginStr);
        assertEquals("ann", loginPrefs().getString("username", ""));
    }

    @Test
    public void changeUserNameKeepsNewLogin() throws Exception {
        Store.User user = signedIn();
        ChangeUsernameActivity activity = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
        submit(activity, R.id.submitChangeUserName, R.id.currentPassword, "secret", R.id.newName, "anna");
        waitForToast("The user name is now anna");
        waitFor(activity::isFinishing);
        // The rename changes the stored user, and both copies of the login must follow whatever
        // loginStr the store now holds for her.
        assertEquals("anna", user.name);
        assertEquals(user.loginStr, ServerConfig.loginStr);
        assertEquals(user.loginStr, loginPrefs().getString("loginstr", ""));
    }

    @Test
    public void changePasswordRefusesWrongOldPassword() throws Exception {
        Store.User user = signedIn();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(activity, R.id.submitChangePassword, R.id.oldPassword, "nope", R.id.newPassword, "new");
        waitForToast("Wrong old password");
        assertFalse(activity.isFinishing());
        // The new password field keeps "new" from the first submit, so only the old password is
        // retyped.
        submit(activity, R.id.submitChangePassword, R.id.oldPassword, "secret");
        waitForToast("The password is changed");
        waitFor(activity::isFinishing);
        assertEquals("new", user.password);
    }

    @Test
    public void manageAccountRowsOpenTheirScreens() throws Exception {
        ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        ListView list = activity.settingsList;
        // populateItems lays out the rows so getChildAt returns them. Each click's started
        // activity is taken with getNextStartedActivity, so the next row sees only its own start.
        shadowOf(list).populateItems();
        Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
        String[] texts = { "Change user name", "Change password", "Log in to another account", "User info" };
        for (int i = 0; i < screens.length; i++) {
            assertEquals(texts[i], ((TextView) list.getChildAt(i)).getText().toString());
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void userInfoShowsUserAndLogsOut() throws Exception {
        signedIn();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).contains("User name：ann"));
        // Logging out asks for confirmation, and the dialog's positive button confirms it.
        activity.findViewById(R.id.txtLogInorOut).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // Logging out finishes with result code 1, which is neither RESULT_OK (-1) nor
        // RESULT_CANCELED (0).
        assertEquals(1, shadowOf(activity).getResultCode());
        // The default "x" shows that the key is kept and set to empty, not removed.
        assertEquals("", loginPrefs().getString("loginstr", "x"));
        assertEquals("", ServerConfig.loginStr);
    }

    @Test
    @Config(qualifiers = "mcc999")
    public void firstStartPromptRegistersThenLoadsHome() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Waits for the first-start dialog to show; its neutral button leads to registration.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the tasks queued on the main looper, so the click's startActivityForResult has
        // happened before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, opened.requestCode);
        // The registration screen is built from the very Intent that main started, and its result
        // code is later handed back to main through receiveResult.
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, opened.intent).setup().get();
        submit(reg, R.id.textView1, R.id.RegUsernameEditText, "carl", R.id.textView2, "pw");
        waitFor(reg::isFinishing);
        shadowOf(activity).receiveResult(opened.intent, shadowOf(reg).getResultCode(), null);
        waitFor(() -> activity.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
        // Green tea comes from the test server's home page, and exactly one stored user shows the
        // flow registered once.
        assertTrue(visibleTexts(activity.findViewById(R.id.modulePage)).contains("Green tea"));
        assertEquals(1, server.store.users.size());
    }
}

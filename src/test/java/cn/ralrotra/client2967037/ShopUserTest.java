/*
 * Tests the shop login screen and the shop account page against the stub server that the base
 * class holds. Each test starts from a Home screen built in register. It opens a screen the way
 * the app does, through ActionLauncher, then builds the activity from the intent that Home
 * started. Account-page tests sign in to the shop directly over HttpUtil, using the code the stub
 * issued for the phone, so they skip the login screen. Order counts, bought items and account
 * sections live in the stub's store, and tests change them between loads to show that each reload
 * reads them again.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2967037.component.MyScrollView;
import stub.ShopUserRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DensityUtil;
import unnamed.HttpUtil;
import unnamed.ServerConfig;

public class ShopUserTest extends AppTestBase {

    /**
     * The one number used for code requests and shop sign-in; ShopUserRoutes.code returns the code
     * the stub issued for it.
     */
    private static final String PHONE = "13800138000";
    private Store.User user;
    private BaseActivity home;

    /**
     * Runs before each test: it creates a fresh store user and clears the static login and
     * pending-order fields on MyApplication, which, being static, would otherwise outlive the
     * previous test.
     */
    @Before
    public void register() {
        user = server.store.addUser("buyer", "pw");
        // Points the app's requests at this user; the shop sign-in URL passes the same
        // user.loginStr.
        ServerConfig.loginStr = user.loginStr;
        MyApplication.loginUser = null;
        MyApplication.paymentOrderId = null;
        MyApplication.receiveOrderId = null;
        ActionItem item = new ActionItem();
        item.title = "Home";
        // Home is a real BaseActivity built with a titled ActionItem extra; every launch in open
        // starts from it, and its queue of started intents is what started reads.
        home = Robolectric.buildActivity(BaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    /** Opens the action of this type as the app does, and the screen it starts. */
    private BaseActivity open(int type) throws Exception {
        ActionItem item = new ActionItem();
        item.type = type;
        ActionLauncher.launch(home, item, null);
        // The launch may start its screen only after some work, so started polls for it; the
        // screen returned is the target, not the launcher.
        return Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
    }

    /**
     * peek leaves the intent queued while get removes it, so each call consumes exactly one
     * started intent and a loop can check several clicks in turn.
     */
    private static Intent started(BaseActivity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Screens receive their ActionItem under the "ActionItem" extra, so this cast fails if a click
     * started something else.
     */
    private static ActionItem action(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /**
     * Signs in to the shop without the login screen: the first request makes the stub issue a
     * code, the second posts that code back with the user's loginStr. The order matters because
     * ShopUserRoutes.code has nothing to return before the first call.
     */
    private void signInToShop() throws Exception {
        String base = server.url() + "/weshop/login/";
        HttpUtil.getText(home, base + "WsUserLoginSendPhoneCode.aspx?phone=" + PHONE, 0, false, false);
        HttpUtil.getText(home, base + "WsUserLoginByPhone.aspx?phone=" + PHONE + "&code=" + ShopUserRoutes.code(PHONE)
                + "&LoginStr=" + user.loginStr, 0, false, false);
    }

    /** The account page of the signed-in user, once its counts are shown. */
    private BaseActivity accountPage() throws Exception {
        // Sign-in must come first so the page finds a shop session; the page counts as ready once
        // order_count_progress turns GONE.
        signInToShop();
        BaseActivity page = open(231);
        waitFor(() -> page.findViewById(R.id.order_count_progress).getVisibility() == View.GONE);
        return page;
    }

    private static TextView badge(BaseActivity page, int id) {
        return (TextView) page.findViewById(id);
    }

    /**
     * Returns null when no dialog has been shown yet; otherwise the newest dialog is cast to
     * AlertDialog and its message turned to a string.
     */
    private static String latestDialogMessage() {
        return ShadowDialog.getLatestDialog() == null ? null
                : String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void loginRefusesAShortPhoneCountsDownAndLogsInWithTheRightCode() throws Exception {
        BaseActivity login = open(230);
        EditText phone = (EditText) login.findViewById(R.id.login_phone);
        EditText code = (EditText) login.findViewById(R.id.login_code);
        Button send = (Button) login.findViewById(R.id.login_send_code);
        // A seven-digit number is refused before any request is made: a toast appears and the
        // button stays enabled.
        phone.setText("1380013");
        send.performClick();
        assertEquals(login.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        phone.setText(PHONE);
        // A valid number disables the button at once; waitFor then also waits until the stub holds
        // the code issued for this phone.
        send.performClick();
        assertFalse(send.isEnabled());
        waitFor(() -> "Resend in 60 s".equals(send.getText().toString()) && ShopUserRoutes.code(PHONE) != null);
        // Chooses a code that surely differs from the issued one: "111111" if the stub issued
        // "000000", otherwise "000000".
        code.setText("000000".equals(ShopUserRoutes.code(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.login_submit).performClick();
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // With the issued code the screen finishes and MyApplication.loginUser carries the phone
        // and the store user's name.
        code.setText(ShopUserRoutes.code(PHONE));
        login.findViewById(R.id.login_submit).performClick();
        waitFor(login::isFinishing);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, MyApplication.loginUser.phone);
        assertEquals("buyer", MyApplication.loginUser.name);
    }

    @Test
    public void sendCodeFailureIsShownInADialog() throws Exception {
        BaseActivity login = open(230);
        ((EditText) login.findViewById(R.id.login_phone)).setText("23800138000");
        // The stub refuses a number beginning with 2, and the screen shows the server's refusal
        // text as a dialog message.
        login.findViewById(R.id.login_send_code).performClick();
        waitFor(() -> "23800138000 is no mobile phone number".equals(latestDialogMessage()));
    }

    @Test
    public void pendingOrderLinksOpenTheOrderOrSayThereIsNone() throws Exception {
        BaseActivity login = open(230);
        // paymentOrderId is null from register, so the payment link only toasts; once
        // receiveOrderId is set, the receive link starts an order action carrying "T42" as
        // sourceId and actionId 20.
        login.findViewById(R.id.login_payment_order).performClick();
        assertEquals(login.getString(R.string.no_pending_order), ShadowToast.getTextOfLatestToast());
        MyApplication.receiveOrderId = "T42";
        login.findViewById(R.id.login_receive_order).performClick();
        ActionItem order = action(started(login));
        assertEquals("T42", order.sourceId);
        assertEquals(20, order.actionId);
    }

    @Test
    public void badgesShowTheCountsAboveZero() throws Exception {
        // orderCounts gives the stub's live map for this user, so entries put before the page
        // loads are what the page reads. Only UNPAID=2 and UNRECEIVED=1 are set, and the other
        // three badges must be GONE.
        Map<Integer, Integer> counts = ShopUserRoutes.orderCounts(user);
        counts.put(ShopUserRoutes.UNPAID, 2);
        counts.put(ShopUserRoutes.UNRECEIVED, 1);
        BaseActivity page = accountPage();
        assertEquals("2", badge(page, R.id.badge_unpaid).getText().toString());
        assertEquals("1", badge(page, R.id.badge_unreceived).getText().toString());
        assertEquals(View.VISIBLE, badge(page, R.id.badge_unreceived).getVisibility());
        for (int id : new int[] { R.id.badge_unshipped, R.id.badge_uncommented, R.id.badge_refund }) {
            assertEquals(View.GONE, badge(page, id).getVisibility());
        }
        // visibleTexts from the base class gathers the shown texts; the user's name must be among
        // them.
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("buyer"));
    }

    @Test
    public void pageOfAUserNotSignedInToTheShopSaysSo() throws Exception {
        // Without signInToShop the page gets a refusal and shows it as a dialog message.
        open(231);
        waitFor(() -> "Please log in to the shop".equals(latestDialogMessage()));
    }

    @Test
    public void eachFilterOpensMyOrdersOfItsStatusAndTheReturnReloadsTheCounts() throws Exception {
        BaseActivity page = accountPage();
        // Filters and FilterType values pair by index: filter_unpaid must give "FilterType=3",
        // filter_refund "FilterType=8". Every filter starts type 232, and the loop relies on
        // started consuming one intent per click.
        int[] filters = { R.id.filter_unpaid, R.id.filter_unshipped, R.id.filter_unreceived, R.id.filter_uncommented, R.id.filter_refund };
        String[] types = { "3", "4", "5", "6", "8" };
        for (int i = 0; i < filters.length; i++) {
            page.findViewById(filters[i]).performClick();
            ActionItem orders = action(started(page));
            assertEquals(232, orders.type);
            assertEquals("FilterType=" + types[i], orders.actionParam);
        }
        // After REFUND is raised to 4, delivering any result to the page makes it fetch the counts
        // again, and the refund badge reading "4" proves the reload ran.
        ShopUserRoutes.orderCounts(user).put(ShopUserRoutes.REFUND, 4);
        shadowOf(page).receiveResult(new Intent(page, BaseActivity.class), 0, null);
        waitFor(() -> "4".equals(badge(page, R.id.badge_refund).getText().toString()));
    }

    @Test
    public void productsLinksAndMenuEntriesOpenTheirActions() throws Exception {
        // One bought item, "2", fills order_product1 and brings up order_more.
        ShopUserRoutes.bought(user).add("2");
        BaseActivity page = accountPage();
        waitFor(() -> page.findViewById(R.id.order_more).getVisibility() == View.VISIBLE);
        // Each row gives the view to click, the expected action type and the expected actionParam;
        // the avatar row's parameter carries the store user's id.
        Object[][] expected = { { R.id.order_product1, 200006, "&ItemId=2" }, { R.id.recommend_product1, 200006, "&ItemId=1" },
                { R.id.recommend_product3, 200006, "&ItemId=4" }, { R.id.order_more, 200010, "FilterType=0" },
                { R.id.link_follow, 1, "" }, { R.id.user_member, 1, "" }, { R.id.menu_address, 210, "" },
                { R.id.user_avatar, 200009, "&hpUid=" + user.id } };
        for (Object[] link : expected) {
            page.findViewById((Integer) link[0]).performClick();
            ActionItem opened = action(started(page));
            assertEquals(link[1], opened.type);
            assertEquals(link[2], opened.actionParam);
        }
        // With a single bought item the second product slot is INVISIBLE, not GONE, so it keeps
        // its space in the row.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.order_product2).getVisibility());
        assertEquals("Shops I follow", ((TextView) page.findViewById(R.id.link_follow)).getText().toString());
        // The friends entry starts an intent with a "FriendDynamicList" extra instead of an
        // ActionItem.
        page.findViewById(R.id.user_friends).performClick();
        assertNotNull(started(page).getSerializableExtra("FriendDynamicList"));
    }

    @Test
    public void pullingDownReloadsThePage() throws Exception {
        BaseActivity page = accountPage();
        // The count changes after the first load, so only a reload can show 3 on the unshipped
        // badge.
        ShopUserRoutes.orderCounts(user).put(ShopUserRoutes.UNSHIPPED, 3);
        MyScrollView slider = (MyScrollView) page.findViewById(R.id.user_scroll);
        long time = SystemClock.uptimeMillis();
        // A press at y 50 followed by a move to y 400 is a 350 px pull; the hint must already show
        // during the move, before the finger lifts.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 400, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_pull_hint).getVisibility());
        // Letting go reloads the counts, and the header's top margin then settles at -150 dp
        // converted to pixels by DensityUtil.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> "3".equals(badge(page, R.id.badge_unshipped).getText().toString()));
        View header = page.findViewById(R.id.user_header);
        waitFor(() -> ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin == -DensityUtil.dpToPx(page, 150));
    }

    @Test
    public void memberRowIsReadAgainOnTheReturnFromTheOptions() throws Exception {
        BaseActivity page = accountPage();
        View member = page.findViewById(R.id.user_member);
        // The member row shows while the store's ShopAccount section holds a Member element.
        waitFor(() -> member.getVisibility() == View.VISIBLE);
        page.findViewById(R.id.user_options).performClick();
        Intent request = started(page);
        // The options screen is asked for with isFromUserInfo true.
        assertTrue(request.getBooleanExtra("isFromUserInfo", false));
        Element account = server.store.section("ShopAccount");
        // With Member removed from the store, delivering the result makes the page read the
        // account again: the row turns GONE and the page stays open.
        account.removeChild(account.getElementsByTagName("Member").item(0));
        shadowOf(page).receiveResult(request, 0, null);
        waitFor(() -> member.getVisibility() == View.GONE);
        assertFalse(page.isFinishing());
    }

    @Test
    public void loggingOutFromTheOptionsClosesThePage() throws Exception {
        BaseActivity page = accountPage();
        page.findViewById(R.id.user_options).performClick();
        Intent request = started(page);
        // The options screen is built from the very request the page sent, so its result can be
        // fed back to the page.
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, request).setup().get();
        shadowOf(options.optionListView).populateItems();
        // Row index 3 asks to log out and confirms through a dialog; the positive button finishes
        // the options screen, and passing its result code and intent back closes the account page
        // as well.
        options.optionListView.getChildAt(3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(options::isFinishing);
        shadowOf(page).receiveResult(request, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertTrue(page.isFinishing());
    }
}

/*
 * Tests the cart screen against the stub server: adding products, ticking lines and stores into a
 * running total, changing quantities within stock, deleting lines, and settling into orders.
 * Products go into the server cart through the same client call the add action uses, then action
 * 200014 opens the cart on a fresh host activity. The list puts a store header row before each
 * store's lines, so row positions count headers too. The static MyApplication.cartCount is reset
 * per test and checked after adds, deletes and settling.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;
import stub.CartRoutes;
import stub.OrderRoutes;
import stub.ReceiverRoutes;
import stub.ShopRoutes;
import stub.ShopUserRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.HttpUtil;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

public class CartTest extends AppTestBase {

    private Store.User user;

    @Before
    public void logIn() {
        user = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = user.loginStr;
        // The cart count is static and would carry over from an earlier test.
        MyApplication.cartCount = 0;
    }

    /** Puts products in the cart on the server, as the add to cart action does. */
    private void add(int... itemIds) throws Exception {
        for (int id : itemIds) {
            // Each call adds one unit; an id given twice makes one line of quantity 2, as the
            // 25.00 for two of product 1 in the tick test shows.
            ApiClient.addToCart(RuntimeEnvironment.getApplication(), "&ItemId=" + id);
        }
    }

    /** Adds an address on the server as the add form does; the user's first is the default. */
    private ReceiverRoutes.Receiver address(String name) throws Exception {
        HttpUtil.getText(RuntimeEnvironment.getApplication(), server.url() + "/weshop/user/WsReceiverAdd.aspx?Province=11&City=1101"
                + "&District=110101&address=1+Lake+Road&receiverName=" + name + "&mobileNumber=13800000000&LoginStr=" + user.loginStr,
                0, true, false);
        // The new receiver is the last in the user's list; its id is what the form would send
        // back.
        return ReceiverRoutes.of(user).get(ReceiverRoutes.of(user).size() - 1);
    }

    /** The screen the activity opened last. */
    private static BaseActivity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The started intent is taken, not peeked, so the next wait sees only newer screens.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Opens an action from a screen, as a tap on it does, and the screen it starts. */
    private static BaseActivity launch(int type, String param) throws Exception {
        // A fresh screen per call keeps its started intents apart from other launches.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        ActionLauncher.launch(from, item, null);
        return next(from);
    }

    private static View row(Activity cart, int position) {
        ListView list = (ListView) cart.findViewById(R.id.list_container);
        // Robolectric does not lay out list rows itself, so populateItems makes them before
        // getChildAt. With products 1, 1, 2 and 6, row 0 is the first store, rows 1 and 2 its
        // lines, row 3 the second store and row 4 its line.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message() throws Exception {
        // Only a dialog still showing counts, so one dismissed earlier is not read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static boolean ticked(ImageView box) {
        // A box is ticked when its image came from the ticked drawable.
        return shadowOf(box.getDrawable()).getCreatedFromResId() == R.drawable.weshop_collect_checkbox_pitch_on;
    }

    @Test
    public void addToCartPutsTheProductInAndOpensTheCart() throws Exception {
        BaseActivity cart = launch(200011, "&ItemId=1");
        List<String> texts = visibleTexts(row(cart, 0));
        assertTrue(texts.containsAll(List.of("Dragon Well green tea", "¥12.50", "1")));
        // The added line also raises the app-wide cart count to 1.
        assertEquals(1, MyApplication.cartCount);
    }

    @Test
    public void emptyCartShowsItsEmptyView() throws Exception {
        BaseActivity cart = launch(200014, "");
        assertEquals(View.VISIBLE, cart.findViewById(R.id.weshop_layout_empty_data_failure).getVisibility());
    }

    @Test
    public void cartRefusedOnReloadShowsTheServersMessage() throws Exception {
        BaseActivity cart = launch(200014, "");
        ServerConfig.loginStr = "";
        // The cart reloads on this request and result pair, the one a settlement returns; with the
        // login cleared the server refuses, and its message shows.
        cart.onActivityResult(60123, 10009, null);
        assertEquals("Please log in", message());
    }

    @Test
    public void ticksOfLinesAndStoresKeepTheTotal() throws Exception {
        add(1, 1, 2, 6);
        BaseActivity cart = launch(200014, "");
        assertEquals("Tea House", text(cart, R.id.weshop_shopcart_store_tv_store_name));
        assertEquals("Clay Works", ((TextView) row(cart, 3).findViewById(R.id.weshop_shopcart_store_tv_store_name)).getText().toString());
        // Ticking product 1's line, 2 at 12.50, gives 25.00.
        row(cart, 1).findViewById(R.id.weshop_shopcart_jump_ll_select).performClick();
        assertEquals("25.00", text(cart, R.id.cart_total));
        // Ticking the second store header ticks its line too: 55.00 − 25.00 = 30.00 comes from
        // that store.
        row(cart, 3).findViewById(R.id.weshop_shopcart_store_iv_select).performClick();
        assertEquals("55.00", text(cart, R.id.cart_total));
        assertTrue(ticked((ImageView) row(cart, 4).findViewById(R.id.weshop_shopcart_jump_iv_select)));
        ImageView all = (ImageView) cart.findViewById(R.id.cart_select_all);
        // The first store still has one line unticked, so neither it nor select-all is ticked.
        assertTrue(!ticked(all) && !ticked((ImageView) row(cart, 0).findViewById(R.id.weshop_shopcart_store_iv_select)));
        row(cart, 2).findViewById(R.id.weshop_shopcart_jump_ll_select).performClick();
        // The last unticked line adds 8.00 and ticks its store and select-all with it.
        assertEquals("63.00", text(cart, R.id.cart_total));
        assertTrue(ticked(all) && ticked((ImageView) row(cart, 0).findViewById(R.id.weshop_shopcart_store_iv_select)));
        row(cart, 1).findViewById(R.id.weshop_shopcart_jump_ll_select).performClick();
        // Unticking one line takes off its 25.00 and clears the store and select-all ticks again.
        assertEquals("38.00", text(cart, R.id.cart_total));
        assertTrue(!ticked(all) && !ticked((ImageView) row(cart, 0).findViewById(R.id.weshop_shopcart_store_iv_select)));
    }

    /** Raises the quantity of the first line by one in its dialog. */
    private static void raiseQuantity(Activity cart) {
        View quantity = row(cart, 0).findViewById(R.id.weshop_shopcart_jump_et);
        // A touch-down goes to the field before the click, as a real tap sends it.
        quantity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        quantity.performClick();
        ViewGroup range = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.myQuantity);
        // Child 2 of the range raises the count by one.
        range.getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnQuantityConfirm).performClick();
    }

    @Test
    public void quantityChangeIsCheckedAgainstTheStock() throws Exception {
        add(1);
        BaseActivity cart = launch(200014, "");
        // The line is ticked first so the total reflects the changed quantity.
        row(cart, 0).findViewById(R.id.weshop_shopcart_jump_ll_select).performClick();
        raiseQuantity(cart);
        // Two units at 12.50 make 25.00 once the server takes the change.
        waitFor(() -> text(cart, R.id.cart_total).equals("25.00"));
        assertEquals("2", ((TextView) row(cart, 0).findViewById(R.id.weshop_shopcart_jump_et)).getText().toString());
        assertEquals(2, CartRoutes.lines(user).get(0).quantity);

        // With stock cut to 2, a rise to 3 is refused: the message shows, and both the total and
        // the server's quantity stay at 2.
        stub.ShopRoutes.of(server).product(1).setAttribute("stock", "2");
        raiseQuantity(cart);
        assertEquals("Only 2 of Dragon Well green tea left in stock", message());
        assertEquals("25.00", text(cart, R.id.cart_total));
        assertEquals(2, CartRoutes.lines(user).get(0).quantity);
    }

    @Test
    public void quantityDialogClosedByATouchOutsideOpensAgainForTheNextRow() throws Exception {
        add(1, 2);
        BaseActivity cart = launch(200014, "");
        for (int position = 0; position < 2; position++) {
            View quantity = row(cart, position).findViewById(R.id.weshop_shopcart_jump_et);
            quantity.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            quantity.performClick();
            // Each row's dialog shows that product's stock, 20 and 35, so the second opening is a
            // new dialog and not the first one left over.
            assertEquals(position == 0 ? "20" : "35",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvQuantityStock)).getText().toString());
            // Cancelling closes it as a touch outside does; idling lets the dismissal run before
            // the next row is tapped.
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Deletes the first line, as its delete button and the dialog's OK do, until the list has that many rows. */
    private static void deleteFirst(BaseActivity cart, int left) throws Exception {
        row(cart, 0).findViewById(R.id.weshop_shopcart_jump_edit_bt_share).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView list = (ListView) cart.findViewById(R.id.list_container);
        waitFor(() -> {
            // Each check moves the looper clock on 100 ms so the row's removal animation can end;
            // idle alone runs only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getCount() == left;
        });
    }

    @Test
    public void deletingTheFirstLineAnimatesItOutAndLowersTheCount() throws Exception {
        add(1, 2);
        BaseActivity cart = launch(200014, "");
        // Deleting removes the line on the server and lowers the cart count, leaving product 2's
        // line first.
        deleteFirst(cart, 1);
        assertTrue(visibleTexts(row(cart, 0)).contains("Jasmine green tea"));
        assertEquals(1, MyApplication.cartCount);
        assertEquals(1, CartRoutes.lines(user).size());
        deleteFirst(cart, 0);
        assertEquals(0, MyApplication.cartCount);
    }

    @Test
    public void settlingWithANewAddressMakesAnOrderEachStoreAndOpensPayment() throws Exception {
        add(1, 6);
        BaseActivity cart = launch(200014, "");
        // Rows 0 and 2 are the two store headers for products 1 and 6; ticking both selects every
        // line.
        row(cart, 0).findViewById(R.id.weshop_shopcart_store_iv_select).performClick();
        row(cart, 2).findViewById(R.id.weshop_shopcart_store_iv_select).performClick();
        cart.findViewById(R.id.cart_settle).performClick();
        BaseActivity settlement = next(cart);
        WeShopOrderCartView view = find(settlement.getWindow().getDecorView(), WeShopOrderCartView.class);
        // Before any address express is charged: 57.50, which drops by 10.00 to 47.50 once a
        // receiver in province 11 is set.
        waitFor(() -> text(settlement, R.id.order_cart_total).equals("¥57.50"));
        settlement.findViewById(R.id.order_cart_submit).performClick();
        // Submit without a receiver shows the dialog and makes no order.
        assertEquals("请填写收货地址！", message());

        settlement.findViewById(R.id.order_cart_address).performClick();
        Intent form = shadowOf(settlement).getNextStartedActivity();
        // With no address the tap opens the add form, action 211.
        assertEquals(211, ((ActionItem) form.getSerializableExtra("ActionItem")).type);
        ReceiverInfo info = new ReceiverInfo();
        info.id = address("Li").id;
        info.receiverName = "Li";
        info.mobileNumber = "13800000000";
        info.address = "1 Lake Road";
        // The form's answer comes back as result 10003 with the receiver that was just added on
        // the server.
        shadowOf(settlement).receiveResult(form, 10003, new Intent().putExtra("ReceiverInfo", info));
        assertEquals(settlement.getString(R.string.receiver_label) + " Li  13800000000", text(settlement, R.id.order_cart_receiver));
        // the settlement comes again for the receiver, whose province has free express
        waitFor(() -> text(settlement, R.id.order_cart_total).equals("¥47.50"));

        // The comment holds an ampersand, so the assert below checks it survives the request
        // whole.
        find(view, EditText.class).setText("Ring twice & wait");
        settlement.findViewById(R.id.order_cart_submit).performClick();
        waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        Intent pay = shadowOf(settlement).getNextStartedActivity();
        assertEquals("cn.ralrotra.client2967037.WeShopPayActivity", pay.getComponent().getClassName());
        List<OrderRoutes.Order> orders = OrderRoutes.of(server).orders(user);
        // One order is made per store; only the first needs payment, so the pay screen gets its id
        // alone, while the second is already unshipped at 35.00.
        assertEquals(String.valueOf(orders.get(0).id), pay.getStringExtra("TIDs"));
        assertEquals("Ring twice & wait", orders.get(0).comment);
        assertEquals(35.0, orders.get(1).total, 0.001);
        assertEquals(ShopUserRoutes.UNSHIPPED, orders.get(1).status);
        assertEquals(1, (int) ShopUserRoutes.orderCounts(user).get(ShopUserRoutes.UNPAID));
        // The settlement sets 10009, which the cart answers below by loading again.
        assertEquals(10009, shadowOf(settlement).getResultCode());

        // back in the cart, it loads again without the ordered lines
        shadowOf(cart).callOnActivityResult(60123, 10009, null);
        // The ordered lines are gone from the server cart, so the empty view shows and the count
        // drops to 0.
        waitFor(() -> cart.findViewById(R.id.weshop_layout_empty_data_failure).getVisibility() == View.VISIBLE);
        assertEquals(0, MyApplication.cartCount);
    }

    @Test
    public void settlingLinesPaidOnDeliveryWithTheDefaultAddressOpensTheFinishedScreen() throws Exception {
        // A currency set on product 6 shows in the settlement total in place of ¥.
        ShopRoutes.of(server).product(6).setAttribute("currency", "€");
        // The user's first address is the default, so the settlement fills it in without the form.
        address("Wang");
        add(6);
        BaseActivity cart = launch(200014, "");
        row(cart, 0).findViewById(R.id.weshop_shopcart_jump_ll_select).performClick();
        cart.findViewById(R.id.cart_settle).performClick();
        BaseActivity settlement = next(cart);
        waitFor(() -> text(settlement, R.id.order_cart_street).equals("1 Lake Road"));
        assertEquals("€35.00", text(settlement, R.id.order_cart_total));

        settlement.findViewById(R.id.order_cart_address).performClick();
        waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        Intent book = shadowOf(settlement).getNextStartedActivity();
        // With an address present the tap opens the address book, action 210, not the form.
        assertEquals(210, ((ActionItem) book.getSerializableExtra("ActionItem")).type);

        settlement.findViewById(R.id.order_cart_submit).performClick();
        waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        Intent finished = shadowOf(settlement).getNextStartedActivity();
        assertEquals(200003, ((ActionItem) finished.getSerializableExtra("ActionItem")).type);
        // With no payment needed the app opens action 200003 marked buyok, and the order is
        // unshipped at once.
        assertTrue(finished.getBooleanExtra("buyok", false));
        assertEquals(ShopUserRoutes.UNSHIPPED, OrderRoutes.of(server).orders(user).get(0).status);
    }
}

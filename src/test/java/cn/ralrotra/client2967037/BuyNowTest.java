/*
 * Drives the buy-now path against the stub server: a buy-now action opens the order confirm
 * screen, submitting creates the order on the server, and the app then opens the pay screen, or
 * the finished screen when the order needs no payment. Each test logs a fresh user in, sets the
 * payment stub to answer unpaid, and keeps one host activity to launch actions from. Screens the
 * app starts are built by hand from the started intent, and results go back through receiveResult.
 * Assertions check both the visible texts and the order records the server keeps.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

import com.alipay.sdk.app.PayTask;

import cn.ralrotra.client2967037.view.WeShopFinishView;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;
import stub.OrderRoutes;
import stub.ShopUserRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpUtil;
import unnamed.LoadingDialog;
import unnamed.ServerConfig;

public class BuyNowTest extends AppTestBase {

    private Store.User user;
    private BaseActivity host;
    /**
     * The order confirm screen that openConfirm builds; submit, texts and the tests all drive this
     * one instance.
     */
    private BaseActivity confirm;
    /** The intent of the screen opened last. */
    private Intent opening;

    @Before
    public void logIn() {
        user = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = user.loginStr;
        // Payments answer unpaid unless a test sets them paid before paying.
        PayTask.setPaid(false);
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** Adds an address on the server as the add form does; the first one is the default. */
    private void addAddress(String name, String region) throws Exception {
        // region is a ready query fragment of province, city and district codes, joined into the
        // add request as is.
        HttpUtil.getText(RuntimeEnvironment.getApplication(), server.url() + "/weshop/user/WsReceiverAdd.aspx?" + region
                + "&address=1+Lake+Road&receiverName=" + name + "&mobileNumber=13800000000&LoginStr=" + user.loginStr, 0, true, false);
    }

    /** Opens the next screen that the activity started. */
    private <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The intent is kept in opening so a later receiveResult can answer the screen built from
        // it.
        opening = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, opening).setup().get();
    }

    private static ActionItem openedAction(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Reads the requested action without building its screen; taking the intent means later
        // waits see only newer ones.
        return (ActionItem) shadowOf(from).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    /** Buys product 1 now, as its buy-now action (type 200012) does. */
    private List<String> openConfirm() throws Exception {
        ActionItem buyNow = new ActionItem();
        buyNow.type = 200012;
        buyNow.actionParam = "?ItemId=1";
        ActionLauncher.launch(host, buyNow, null);
        confirm = opened(host, BaseActivity.class);
        return texts();
    }

    private List<String> texts() {
        // Only the order form is read, so texts from the rest of the window don't mix in.
        return visibleTexts(find(confirm.getWindow().getDecorView(), WeShopOrderSubmitView.class));
    }

    private OrderRoutes.Order submit(String comment) throws Exception {
        ((EditText) confirm.findViewById(R.id.order_comment)).setText(comment);
        confirm.findViewById(R.id.order_submit).performClick();
        // A started screen means the submit answer came back; the user's first order is then the
        // one made by this screen.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        return OrderRoutes.of(server).orders(user).get(0);
    }

    /** Pays with the pay screen's one pay type, and waits for its answer. */
    private static void pay(PaylistActivity screen) throws Exception {
        LinearLayout types = (LinearLayout) screen.findViewById(R.id.pay_types);
        // Pay types load from the server, so the single row is waited for before it is tapped.
        waitFor(() -> types.getChildCount() == 1);
        types.getChildAt(0).performClick();
        // Finishing means a paid answer; a message dialog means any other answer.
        waitFor(() -> screen.isFinishing() || messageShown());
    }

    private static boolean messageShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The loading dialog shown while waiting is not an answer, so it doesn't end the wait.
        return dialog != null && !(dialog instanceof LoadingDialog);
    }

    /** The message of the dialog shown last, once one shows. */
    private static String dialogMessage() throws Exception {
        waitFor(BuyNowTest::messageShown);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void confirmShowsTheOrderAndRefreshesThePriceForCountAndRegion() throws Exception {
        addAddress("Li", "Province=11&City=1101&District=110101");
        addAddress("Wang", "Province=12&City=1201&District=120101");
        List<String> texts = openConfirm();
        // The first address, in region 11, has free express, so one item totals 12.50.
        assertTrue(texts.containsAll(List.of("Li", "13800000000", "1 Lake Road", "Dragon Well green tea", "¥12.50", "1",
                "Express ¥0.00", "¥12.50")));

        confirm.findViewById(R.id.item_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup range = (ViewGroup) dialog.findViewById(R.id.myQuantity);
        // Child 1 of the range shows the count and child 2 raises it by one.
        View plus = range.getChildAt(2);
        plus.performClick();
        dialog.findViewById(R.id.btnQuantityCancel).performClick();
        // the next open shows the count that stands, not the one cancelled
        confirm.findViewById(R.id.item_count).performClick();
        assertEquals("1", ((TextView) range.getChildAt(1)).getText().toString());
        plus.performClick();
        plus.performClick();
        // Two more taps from 1 make 3, and 3 × 12.50 = 37.50 once the price comes back.
        dialog.findViewById(R.id.btnQuantityConfirm).performClick();
        waitFor(() -> texts().contains("¥37.50"));
        assertTrue(texts().contains("3"));

        confirm.findViewById(R.id.order_address).performClick();
        BaseActivity book = opened(confirm, BaseActivity.class);
        ListView list = (ListView) book.findViewById(R.id.address_list);
        shadowOf(list).populateItems();
        // Row 1 is the second address, in region 12, where express costs 10.00: 37.50 + 10.00 =
        // 47.50, with the count still 3.
        list.getChildAt(1).findViewById(R.id.address_name).performClick();
        // The book's result reaches the confirm screen through the intent that opened the book, as
        // if the book had closed.
        shadowOf(confirm).receiveResult(opening, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        waitFor(() -> texts().contains("¥47.50"));
        assertTrue(texts().containsAll(List.of("Wang", "Express ¥10.00", "3")));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSentAndTheFormOpens() throws Exception {
        // With no address express is charged: 12.50 + 10.00 = 22.50.
        assertTrue(openConfirm().containsAll(List.of(confirm.getString(R.string.order_no_receiver), "Express ¥10.00", "¥22.50")));
        confirm.findViewById(R.id.order_submit).performClick();
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.order_address).performClick();
        // Without an address the tap opens action 211, not the address book the first test gets.
        assertEquals(211, openedAction(confirm).type);
        assertTrue(OrderRoutes.of(server).orders(user).isEmpty());
    }

    @Test
    public void submitMakesAnUnpaidOrderOnceAndTheUnpaidAnswerSaysSo() throws Exception {
        // The labels change on the server before the screen opens, so the order's delivery field
        // shows the label came from the server's answer.
        for (Element delivery : Store.children(Store.children(server.store.section("Orders"), "Shop").get(0), "Delivery")) {
            delivery.setAttribute("label", "Free courier");
        }
        addAddress("Li", "Province=11&City=1101&District=110101");
        openConfirm();
        OrderRoutes.Order order = submit("Please wrap it");
        assertEquals("Please wrap it", order.comment);
        assertEquals("Free courier", order.deliver);
        assertEquals(ShopUserRoutes.UNPAID, order.status);
        assertEquals(1, (int) ShopUserRoutes.orderCounts(user).get(ShopUserRoutes.UNPAID));
        assertEquals("1", ShopUserRoutes.bought(user).get(0));
        WeShopPayActivity screen = opened(confirm, WeShopPayActivity.class);

        // The same confirm screen submits again; the server refuses the second order and the count
        // stays at 1.
        confirm.findViewById(R.id.order_submit).performClick();
        assertEquals("This order is submitted already", dialogMessage());
        assertEquals(1, OrderRoutes.of(server).orders(user).size());

        // Clearing dialogs makes dialogMessage wait for the pay answer, not return the earlier
        // refusal.
        ShadowAlertDialog.reset();
        waitFor(() -> ((TextView) screen.findViewById(R.id.pay_amount)).getText().toString().equals("12.50"));
        pay(screen);
        // An unpaid answer shows the error, keeps the pay screen open and leaves the order unpaid.
        assertEquals(screen.getString(R.string.alpay_error_4000), dialogMessage());
        assertFalse(screen.isFinishing());
        assertFalse(order.paid);
    }

    @Test
    public void aPaidAnswerMarksTheOrderPaidAndClosesThePayScreen() throws Exception {
        addAddress("Li", "Province=11&City=1101&District=110101");
        openConfirm();
        OrderRoutes.Order order = submit("");
        // The order's pay action, as the order list offers it.
        ActionItem payAction = new ActionItem();
        payAction.type = 200008;
        // The param names the order and the seller, and the pay screen takes the seller's id from
        // it.
        payAction.actionParam = "TID=" + order.id + "&toUID=" + server.store.userByName("Tea shop").id;
        payAction.payTypeList = "Alipay";
        ActionLauncher.launch(host, payAction, null);
        WeShopPayActivity screen = opened(host, WeShopPayActivity.class);
        assertEquals(server.store.userByName("Tea shop").id, screen.payItem.toUid);
        PayTask.setPaid(true);
        pay(screen);
        assertTrue(screen.isFinishing());
        // A paid answer closes the screen with result 60235, and the server moves the order from
        // unpaid to unshipped.
        assertEquals(60235, shadowOf(screen).getResultCode());
        assertTrue(order.paid);
        assertEquals(ShopUserRoutes.UNSHIPPED, order.status);
        assertEquals(0, (int) ShopUserRoutes.orderCounts(user).get(ShopUserRoutes.UNPAID));
    }

    @Test
    public void anAnswerSignedWithAnotherKeyShowsTheSignatureError() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // A fresh key pair's public half replaces the server's key, so key and signature no longer
        // match and even a paid answer fails verification.
        OrderRoutes.of(server).publicKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        addAddress("Li", "Province=11&City=1101&District=110101");
        openConfirm();
        submit("");
        WeShopPayActivity screen = opened(confirm, WeShopPayActivity.class);
        PayTask.setPaid(true);
        pay(screen);
        assertEquals(screen.getString(R.string.alpay_error_signerror), dialogMessage());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void finishedScreenGoesHomeToOrdersToTheSellerAndCloses() throws Exception {
        // With an empty pay-type entry for "1" the order skips payment: it is unshipped at once
        // and the finished screen opens with result 1 set.
        OrderRoutes.of(server).payTypes.put("1", "");
        addAddress("Li", "Province=11&City=1101&District=110101");
        openConfirm();
        assertEquals(ShopUserRoutes.UNSHIPPED, submit("").status);
        BaseActivity finished = opened(confirm, BaseActivity.class);
        assertEquals(1, shadowOf(finished).getResultCode());
        View view = find(finished.getWindow().getDecorView(), WeShopFinishView.class);

        view.findViewById(R.id.finish_home).performClick();
        Intent home = shadowOf(finished).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home brings back the existing main screen, clearing the screens above it rather than
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        view.findViewById(R.id.finish_orders).performClick();
        ActionItem orders = openedAction(finished);
        // My orders opens as action 232 with filter 0.
        assertEquals(232, orders.type);
        assertEquals("FilterType=0", orders.actionParam);

        view.findViewById(R.id.finish_message).performClick();
        waitFor(() -> shadowOf(finished).peekNextStartedActivity() != null);
        Intent chat = shadowOf(finished).getNextStartedActivity();
        assertTrue(chat.hasExtra("Message"));
        // The chat names the seller by the id the store holds for it.
        assertEquals("&toUID=" + server.store.userByName("Tea shop").id, ((ActionItem) chat.getSerializableExtra("ActionItem")).actionParam);

        ((ViewGroup) finished.findViewById(R.id.screen_header)).getChildAt(0).performClick();
        assertTrue(finished.isFinishing());
        assertEquals(1, shadowOf(finished).getResultCode());
    }
}

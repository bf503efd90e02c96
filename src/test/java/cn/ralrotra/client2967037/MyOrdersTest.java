/*
 * Exercises the buyer's order screens: the order list by status filter, paging, the
 * receipt-then-review flow with picture uploads, a review routed as a product comment, and the
 * logistics timeline. Helpers seed orders straight into the stub server's OrderRoutes store and
 * bump ShopUserRoutes' per-status counts to match, then open screens through ActionLauncher from a
 * bare host activity. opened() keeps the intent of the last screen started, so a test can later
 * hand that screen's result back to the screen that started it. Dialogs are awaited while skipping
 * LoadingDialog, since progress dialogs also count as the latest alert.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2967037.view.WeShopPicturePickView;
import stub.MyOrderRoutes;
import stub.OrderRoutes;
import stub.ShopRoutes;
import stub.ShopUserRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CommentItem;
import unnamed.LoadingDialog;
import unnamed.LogisticsEntry;
import unnamed.PictureGridAdapter;
import unnamed.ServerConfig;

/**
 * Native graphics are needed because the review test decodes and compresses real PNG files.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOrdersTest extends AppTestBase {

    private Store.User user;
    private BaseActivity host;
    /** The intent of the screen opened last. */
    private Intent opening;

    @Before
    public void logIn() {
        user = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = user.loginStr;
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /** An order of the user in a status, of one of each product. */
    private OrderRoutes.Order order(int status, long... itemIds) {
        OrderRoutes.Order order = new OrderRoutes.Order();
        // Ids count up from 100 in insertion order: the first order is 100 and the second is 101.
        order.id = 100 + OrderRoutes.of(server).orders(user).size();
        order.shopId = "1";
        for (long id : itemIds) {
            OrderRoutes.Line line = new OrderRoutes.Line();
            line.itemId = id;
            // Line titles are read from the stub shop's product, so the rows show the stored
            // product names.
            line.title = ShopRoutes.of(server).product(id).getAttribute("title");
            line.count = 1;
            order.lines.add(line);
        }
        order.status = status;
        order.total = 12.5;
        order.placedAt = System.currentTimeMillis();
        OrderRoutes.of(server).orders(user).add(order);
        // The per-status count goes up by one for each order added, starting at 1 for a status
        // seen first.
        ShopUserRoutes.orderCounts(user).merge(status, 1, Integer::sum);
        return order;
    }

    private BaseActivity open(int type, String param) throws Exception {
        ActionItem item = new ActionItem();
        item.type = type;
        item.actionParam = param;
        // The host has no intent of its own; it only starts screens, and opened() builds whatever
        // it started.
        ActionLauncher.launch(host, item, null);
        return opened(host);
    }

    private BaseActivity opened(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next call sees the next
        // launch.
        opening = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, opening).setup().get();
    }

    private static ListView rows(BaseActivity screen, int count) throws Exception {
        ListView list = (ListView) screen.findViewById(R.id.order_list);
        // The child count is also checked, so rows are laid out and getChildAt can click them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    private static AlertDialog dialog() throws Exception {
        // A LoadingDialog is skipped, so this returns the first real prompt shown after any
        // progress dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void ordersOfAStatusOpenTheirProductAndRunTheirActions() throws Exception {
        order(ShopUserRoutes.UNPAID, 1);
        order(ShopUserRoutes.UNRECEIVED, 2);
        // The newest order comes first, so order 101 (to receive, product 2) is followed by order
        // 100 (to pay, product 1), each with the action buttons of its status.
        ListView all = rows(open(200010, "FilterType=0"), 2); // the account page's "All my orders"
        assertEquals(List.of("Order 101", "To receive", "Jasmine green tea x1", "1 items", "¥12.50", "Logistics", "Confirm receipt",
                "Order 100", "To pay", "Dragon Well green tea x1", "1 items", "¥12.50", "Pay"), visibleTexts(all));
        // Filter 5 keeps only the order awaiting receipt, order 101.
        ListView sent = rows(open(232, "FilterType=5"), 1);
        assertEquals("Order 101", visibleTexts(sent).get(0));

        // Row 1 is order 100, so tapping it opens product 1 as action 200006; that launch is
        // recorded on the host.
        all.getChildAt(1).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActionItem product = (ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(200006, product.type);
        assertEquals("&ItemId=1", product.actionParam);
        BaseActivity list = (BaseActivity) all.getContext();
        // The first manage button of order 100 is started from the list screen itself and carries
        // the order id as TID.
        all.getChildAt(1).findViewById(R.id.order_manage_1).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(100, shadowOf(list).getNextStartedActivity().getLongExtra("TID", 0));
        // Order 101's second button asks for receipt; confirming opens action 234 for its product
        // 2 and order 101.
        all.getChildAt(0).findViewById(R.id.order_manage_2).performClick();
        assertEquals("Confirm receipt", shadowOf(dialog()).getTitle().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActionItem receipt = (ActionItem) opened(list).getIntent().getSerializableExtra("ActionItem");
        assertEquals(234, receipt.type);
        assertEquals("&itemid=2&OID=101", receipt.actionParam);
    }

    @Test
    public void ordersLoadTheNextPageAtTheLastRow() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve orders against a first page of ten leave two for the next page.
            order(ShopUserRoutes.UNPAID, 1);
        }
        ListView list = (ListView) open(232, "FilterType=3").findViewById(R.id.order_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Asking the adapter for position 9, the last row of the page, loads the next page.
        list.getAdapter().getView(9, null, list);
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Ids run 100 to 111 with the newest first, so the last row, position 11, is order 100.
        assertEquals("Order 100", visibleTexts(list.getAdapter().getView(11, null, list)).get(0));
    }

    @Test
    public void reviewUploadsItsPicturesAndFinishesTheOrderThenTheListReloads() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // a.png and c.png are real images, while b.png holds text that cannot be decoded, so one
        // of the three uploads must fail.
        Files.copy(Paths.get("src/main/res/drawable/logo.png"), new File(folder, "a.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.write(new File(folder, "b.png").toPath(), "not a picture".getBytes());
        Files.copy(Paths.get("src/main/res/drawable/icon.png"), new File(folder, "c.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Robolectric's native graphics set up their JNI references on first use, unsafely from several threads at once.
        BitmapFactory.decodeFile(folder + "/a.png").compress(Bitmap.CompressFormat.JPEG, 90, new ByteArrayOutputStream());
        OrderRoutes.Order order = order(ShopUserRoutes.UNRECEIVED, 1);
        ListView rows = rows(open(232, "FilterType=0"), 1);
        BaseActivity orders = (BaseActivity) rows.getContext();
        rows.getChildAt(0).findViewById(R.id.order_manage_2).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity review = opened(orders);
        Intent reviewIntent = opening;

        ((EditText) review.findViewById(R.id.eval_input)).setText("Fresh and fragrant");
        // The 18 characters typed leave 122 of a 140-character limit.
        assertEquals("122 characters left", ((TextView) review.findViewById(R.id.eval_counter)).getText().toString());
        review.findViewById(R.id.eval_add).performClick();
        BaseActivity picker = opened(review);
        Intent pickerIntent = opening;
        ListView files = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < 3; i++) {
            // All three files in the picker are checked before its view's second child returns the
            // selection.
            files.setItemChecked(i, true);
        }
        find(picker.getWindow().getDecorView(), WeShopPicturePickView.class).getChildAt(1).performClick();
        // Threads are snapshotted before the uploads begin, so any pool thread they start can be
        // spotted afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        shadowOf(review).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        GridView grid = (GridView) review.findViewById(R.id.weshop_eval_pics);
        PictureGridAdapter pictures = (PictureGridAdapter) grid.getAdapter();
        // Entries 0 and 2 finish at 100 percent, while the undecodable b.png at entry 1 ends in
        // status 1.
        waitFor(() -> pictures.getEntry(0).progress == 100 && pictures.getEntry(1).status == 1 && pictures.getEntry(2).progress == 100);
        // the uploads leave no pool of their own behind
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().startsWith("pool-") && !before.contains(thread)));
        // The failed entry keeps its 0% label, while a finished one hides its label.
        assertEquals("0%", ((TextView) pictures.getView(1, null, grid).findViewById(R.id.pic_progress_text)).getText().toString());
        assertEquals(View.GONE, pictures.getView(0, null, grid).findViewById(R.id.pic_progress_text).getVisibility());
        // Deleting the third picture leaves a.png as the only uploaded picture that the review
        // sends.
        pictures.getView(2, null, grid).findViewById(R.id.eval_pic_delete_btn).performClick();

        review.findViewById(R.id.eval_submit).performClick();
        waitFor(review::isFinishing);
        assertEquals(60235, shadowOf(review).getResultCode());
        assertEquals(MyOrderRoutes.FINISHED, order.status);
        assertEquals("Fresh and fragrant", order.review);
        // Exactly one picture id followed by a comma is stored, so the deleted and the failed
        // pictures are not sent.
        assertTrue(order.reviewPictures, order.reviewPictures.matches("[12],"));
        // Handing the review's result code back to the list makes it reload, so the order shows as
        // Finished.
        shadowOf(orders).receiveResult(reviewIntent, 60235, null);
        waitFor(() -> visibleTexts(rows).contains("Finished"));
    }

    @Test
    public void reviewForAShopThatTakesItAsACommentHeadsTheProductsComments() throws Exception {
        // An order still awaiting comment on product 6 takes the receipt button straight to a
        // review whose ActionItem has useApi set.
        order(ShopUserRoutes.UNCOMMENTED, 6);
        ListView rows = rows(open(232, "FilterType=0"), 1);
        BaseActivity orders = (BaseActivity) rows.getContext();
        rows.getChildAt(0).findViewById(R.id.order_manage_2).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BaseActivity review = opened(orders);
        assertTrue(((ActionItem) opening.getSerializableExtra("ActionItem")).useApi);
        ((EditText) review.findViewById(R.id.eval_input)).setText("Heats up fast");
        review.findViewById(R.id.eval_submit).performClick();
        waitFor(review::isFinishing);
        // With useApi the review ends with result code 222, and the text becomes the newest
        // comment on product 6 of shop 2.
        assertEquals(222, shadowOf(review).getResultCode());
        ListView comments = find(open(200013, "&ItemId=6&ShopId=2").getWindow().getDecorView(), ListView.class);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > 0);
        assertEquals("Heats up fast", ((CommentItem) comments.getAdapter().getItem(0)).content);
    }

    @Test
    public void logisticsGroupEntriesByDayAndShowTheChosenShipment() throws Exception {
        OrderRoutes.Order order = order(ShopUserRoutes.UNSHIPPED, 1, 2);
        MyOrderRoutes.ship(server, user, order);
        Calendar day = Calendar.getInstance();
        // Shipping is set to 08:00 two days ago, so the delivered day that follows is yesterday.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE) - 2, 8, 0, 0);
        order.shippedAt = day.getTimeInMillis();
        String shipped = new SimpleDateFormat("MM-dd").format(day.getTime());
        day.add(Calendar.DATE, 1);
        String delivered = new SimpleDateFormat("MM-dd").format(day.getTime());
        // One day forward and then eight back puts the placing 9 days ago, with payment an hour
        // after that.
        day.add(Calendar.DATE, -8);
        order.placedAt = day.getTimeInMillis();
        order.paidAt = order.placedAt + 3600000;
        String placed = new SimpleDateFormat("MM-dd").format(day.getTime());
        BaseActivity screen = open(233, "&OID=" + order.id);
        ListView entries = (ListView) screen.findViewById(R.id.logistic_list);
        waitFor(() -> entries.getAdapter().getCount() == 7);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < 7; i++) {
            labels.add(((LogisticsEntry) entries.getAdapter().getItem(i)).dateLabel);
        }
        // Only the first entry of each day carries its date label, so seven entries spread over
        // three days give three labels.
        assertEquals(List.of(delivered, "", "", shipped, "", placed, ""), labels);
        // For example, an order placed 9 days ago at 08:00 and seen at 14:00 is 222 hours old,
        // which reads as 9 days and 6 hours.
        long hours = (System.currentTimeMillis() - order.placedAt) / 3600000;
        assertEquals(hours / 24 + " days and " + hours % 24 + " hours since the order",
                ((TextView) screen.findViewById(R.id.logistic_elapsed)).getText().toString());

        LinearLayout tabs = (LinearLayout) screen.findViewById(R.id.logistic_tabs);
        assertEquals(List.of("Dragon Well green tea", "Jasmine green tea"), visibleTexts(tabs));
        // Each product has its own tab; the second tab reloads the entries for the Jasmine tea
        // shipment.
        tabs.getChildAt(1).performClick();
        waitFor(() -> ((LogisticsEntry) entries.getAdapter().getItem(4)).content.equals("Jasmine green tea x1 handed to Express"));
    }

    @Test
    public void logisticsOfAnOrderNotShippedYetAreTriedAgain() throws Exception {
        OrderRoutes.Order order = order(ShopUserRoutes.UNSHIPPED, 1);
        BaseActivity screen = open(233, "&OID=" + order.id);
        // The refusal for an unshipped order is shown as a dialog whose positive button tries the
        // load again.
        assertEquals("Order 100 is not shipped yet", shadowOf(dialog()).getMessage().toString());
        // The order is shipped before the retry, so the second load finds two entries and a single
        // product tab.
        MyOrderRoutes.ship(server, user, order);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListView entries = (ListView) screen.findViewById(R.id.logistic_list);
        waitFor(() -> entries.getAdapter().getCount() == 2);
        assertEquals(List.of("Dragon Well green tea"), visibleTexts(screen.findViewById(R.id.logistic_tabs)));
    }
}

/*
 * Tests the receiver address book and the screens it opens: adding an address with a region picked
 * over three screens, picking an address for an order, editing one from its detail, making one the
 * default, and a failed list load. Robolectric records activities started for a result without
 * running them. opened() therefore builds each one from its captured intent, and returnResult()
 * hands a finished screen's result back by hand, innermost screen first. logIn() makes a fresh
 * user before each test, and ReceiverRoutes.of(user) reads the stored addresses to check what the
 * screens sent.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.ReceiverRoutes;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HttpUtil;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

public class ReceiverAddressTest extends AppTestBase {

    private Store.User user;

    @Before
    public void logIn() {
        user = server.store.addUser("buyer", "pw");
        ServerConfig.loginStr = user.loginStr;
    }

    /** Adds an address on the server as the add form does. */
    private void addOnServer(String name) throws Exception {
        // Every address made this way has the same region, street, post code and mobile and is not
        // the default; only the receiver name differs.
        HttpUtil.getText(RuntimeEnvironment.getApplication(), server.url() + "/weshop/user/WsReceiverAdd.aspx?Province=11&City=1101"
                + "&District=110101&postCode=310000&address=1+Lake+Road&receiverName=" + name
                + "&mobileNumber=13800000000&IsDefault=false&LoginStr=" + user.loginStr, 0, true, false);
    }

    /** The address book as the order screens open it, with the list they loaded. */
    private BaseActivity openAddressBook(boolean passList) throws Exception {
        // Type 210 opens the address book; with passList the list is loaded first and passed as
        // the ReceiverInfo extra, and without it the screen loads its list itself.
        ActionItem item = new ActionItem();
        item.type = 210;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item);
        if (passList) {
            intent.putExtra("ReceiverInfo", ApiClient.loadReceiverList(RuntimeEnvironment.getApplication()));
        }
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * The screen that the activity opened for a result. Robolectric keeps one list of such screens for
     * all activities, newest last: each is taken off it, so the next one found is a new one.
     */
    private static BaseActivity opened(Activity from) throws Exception {
        // Polls because the screen may start the activity after some asynchronous step instead of
        // directly on the click.
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    private static void returnResult(Activity from, Activity to) throws Exception {
        // Waits until the screen finishes so its result code and intent are final; passing its own
        // start intent lets the opener match the result to its request.
        waitFor(from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static View row(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.address_list);
        // Rows exist only after populateItems; getChildAt returns null past the last row.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null; the loop
     * condition ends at once for a view that is not a ViewGroup.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static void pickRegion(BaseActivity level, int position) {
        // Region screens are searched for their list because it is reached from the decor view;
        // position is passed as both position and id.
        listIn(level.getWindow().getDecorView()).performItemClick(null, position, position);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAnAddressWithTheRegionPickedLevelByLevel() throws Exception {
        BaseActivity book = openAddressBook(false);
        book.findViewById(R.id.address_add).performClick();
        BaseActivity form = opened(book);
        form.findViewById(R.id.address_save).performClick();
        // With nothing filled in, the region is the first thing reported missing.
        assertEquals(form.getString(R.string.address_region_empty), ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.address_region).performClick();
        // Provinces, cities and districts each open the next level for a result, so the results
        // are handed back innermost first for the choice to travel up to the form.
        BaseActivity provinces = opened(form);
        pickRegion(provinces, 0);
        BaseActivity cities = opened(provinces);
        pickRegion(cities, 0);
        BaseActivity districts = opened(cities);
        pickRegion(districts, 1);
        returnResult(districts, cities);
        returnResult(cities, provinces);
        returnResult(provinces, form);
        // Picks 0, 0 and 1 at the three levels give the region checked here.
        assertEquals("Zhejiang Hangzhou Binjiang", text(form, R.id.address_province) + " " + text(form, R.id.address_city) + " "
                + text(form, R.id.address_district));

        form.findViewById(R.id.address_save).performClick();
        // After the region, the street is checked next, and then the mobile number even though the
        // name is already typed.
        assertEquals(form.getString(R.string.address_street_empty), ShadowToast.getTextOfLatestToast());
        type(form, R.id.address_street_input, "8 River Street");
        type(form, R.id.address_name_input, "Zhang San");
        form.findViewById(R.id.address_save).performClick();
        assertEquals(form.getString(R.string.address_mobile_empty), ShadowToast.getTextOfLatestToast());
        type(form, R.id.address_mobile_input, "13900000000");
        type(form, R.id.address_zip_input, "310051");
        form.findViewById(R.id.address_save).performClick();
        // The form's result makes the book reload its list from the server.
        returnResult(form, book);

        waitFor(() -> ((ListView) book.findViewById(R.id.address_list)).getCount() == 1);
        View row = row(book, 0);
        assertTrue(visibleTexts(row).contains("Zhang San"));
        assertTrue(visibleTexts(row).contains("Zhejiang Hangzhou Binjiang 8 River Street"));
        // The only address is stored as the default although the form was never asked to make it
        // one.
        assertTrue(ReceiverRoutes.of(user).get(0).isDefault);
    }

    @Test
    public void picksAnAddressForTheOrder() throws Exception {
        addOnServer("Li");
        addOnServer("Wang");
        BaseActivity book = openAddressBook(true);
        // Tapping the name picks the address instead of opening its detail: the book sets result
        // code 10002 with that address and finishes.
        row(book, 1).findViewById(R.id.address_name).performClick();
        assertEquals(10002, shadowOf(book).getResultCode());
        ReceiverInfo picked = (ReceiverInfo) shadowOf(book).getResultIntent().getSerializableExtra("ReceiverInfo");
        assertEquals("Wang", picked.receiverName);
        assertEquals(ReceiverRoutes.of(user).get(1).id, picked.id);
        assertTrue(book.isFinishing());
    }

    @Test
    public void editsAnAddressFromItsDetail() throws Exception {
        addOnServer("Li");
        BaseActivity book = openAddressBook(true);
        // Tapping the phone opens the detail screen, which shows the region and street that
        // addOnServer sent.
        row(book, 0).findViewById(R.id.address_phone).performClick();
        BaseActivity detail = opened(book);
        assertEquals("Xihu", text(detail, R.id.detail_district));
        assertEquals("1 Lake Road", text(detail, R.id.detail_street));

        detail.findViewById(R.id.detail_modify).performClick();
        BaseActivity form = opened(detail);
        assertEquals("Li", text(form, R.id.address_name_input));
        type(form, R.id.address_name_input, "Li Si");
        form.findViewById(R.id.address_save).performClick();
        // The detail takes the form's result and updates its own fields, while the edit is already
        // stored on the server.
        returnResult(form, detail);
        assertEquals("Li Si", text(detail, R.id.detail_name));
        assertEquals("Li Si", ReceiverRoutes.of(user).get(0).receiverName);
        // the list reloads when the detail closes
        detail.onBackPressed();
        returnResult(detail, book);
        waitFor(() -> visibleTexts(row(book, 0)).contains("Li Si"));
    }

    @Test
    public void detailButtonMakesTheAddressDefaultAndTheListReloads() throws Exception {
        addOnServer("Li");
        addOnServer("Wang");
        BaseActivity book = openAddressBook(true);
        // The second address is added as non-default, so its tag starts hidden.
        assertEquals(View.GONE, row(book, 1).findViewById(R.id.address_tag).getVisibility());
        row(book, 1).findViewById(R.id.address_phone).performClick();
        BaseActivity detail = opened(book);
        // The default button finishes the detail, which returnResult waits for, and the returned
        // result makes the book reload.
        detail.findViewById(R.id.detail_default).performClick();
        returnResult(detail, book);
        waitFor(() -> row(book, 1).findViewById(R.id.address_tag).getVisibility() == View.VISIBLE);
        // After the reload the tag has moved, so only one row shows it.
        assertEquals(View.GONE, row(book, 0).findViewById(R.id.address_tag).getVisibility());
    }

    @Test
    public void listFailureShowsTheServerMessage() throws Exception {
        // An empty login string makes the list load fail; the alert shows the message text the
        // server sends back.
        ServerConfig.loginStr = "";
        openAddressBook(false);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Please log in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}

/*
 * Tests the screens that open one content item, a module page or a tab group, each launched as a
 * tap would launch it. The test hands an ActionItem to ActionLauncher from a blank BaseActivity,
 * waits for it to start a screen, and builds that screen from the recorded intent. Checks read the
 * page view class chosen by viewType, the HTML loaded into the WebView, and the texts shown. For
 * the weibo detail page they also read the list rows and the paging done by the final More row,
 * and they edit the store's XML to make later requests fail.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;

import cn.ralrotra.client2967037.view.CommodityDetailPageView;
import cn.ralrotra.client2967037.view.ContentShowView;
import cn.ralrotra.client2967037.view.ModulePageView;
import cn.ralrotra.client2967037.view.PersonDetailPageView;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;
import stub.Store;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;

public class ContentPagesTest extends AppTestBase {

    /** Opens an item as a tap does, from a screen, and returns the screen that shows it. */
    private BaseActivity open(ActionItem item) throws Exception {
        // ActionLauncher may fetch data before starting anything, hence the wait; Robolectric only
        // records the started intent, so the screen is built from it here.
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionLauncher.launch(from, item, null);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * The item is always of type 2 with zid 10; viewType picks the page view and actionId picks
     * the stored content.
     */
    private static ActionItem content(int viewType, int actionId) {
        ActionItem item = new ActionItem();
        item.type = 2;
        item.viewType = viewType;
        item.zid = 10;
        item.actionId = actionId;
        return item;
    }

    private static String body(BaseActivity screen) {
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        // The body is empty until the WebView has been given data, so waits on its contents can
        // poll safely before then.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static List<String> texts(BaseActivity screen) {
        return visibleTexts(screen.getWindow().getDecorView());
    }

    @Test
    public void contentItemOpensTheViewOfItsType() throws Exception {
        BaseActivity plain = open(content(0, 1));
        // Comparing the exact class rather than using instanceof rejects the pages that derive
        // from ContentShowView.
        assertTrue(find(plain.getWindow().getDecorView(), ContentShowView.class).getClass() == ContentShowView.class);
        assertTrue(texts(plain).contains("About our teas"));
        // The picture address in the body has a width parameter appended after "?w=".
        assertTrue(body(plain), body(plain).contains("We pick every leaf by hand.") && body(plain).contains("/img/garden.png?w="));
        BaseActivity commodity = open(content(2, 2));
        assertTrue(find(commodity.getWindow().getDecorView(), CommodityDetailPageView.class) != null);
        assertTrue(texts(commodity).containsAll(List.of("Jade green tea", "38.00 a tin")));
        BaseActivity person = open(content(301, 4));
        assertTrue(find(person.getWindow().getDecorView(), PersonDetailPageView.class) != null);
        assertTrue(texts(person).containsAll(List.of("Lin Mei", "Tea master in Hangzhou")));
        BaseActivity weibo = open(content(3, 3));
        assertTrue(find(weibo.getWindow().getDecorView(), WeiboDetailPageView.class) != null);
        assertTrue(texts(weibo).contains("First brew of the year"));
    }

    @Test
    public void missingContentShowsTheServersMessage() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Action id 99 matches no stored content, so the launcher shows the server's message and
        // starts no screen.
        ActionLauncher.launch(from, content(0, 99), null);
        waitFor(() -> message() != null);
        assertEquals("This page no longer exists", shadowOf(message()).getMessage().toString());
        assertEquals(null, shadowOf(from).getNextStartedActivity());
    }

    /** The latest dialog, when it is a message rather than the loading spinner. */
    private static AlertDialog message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // LoadingDialog instances are excluded so that the spinner is never mistaken for the
        // message.
        return dialog instanceof AlertDialog && !(dialog instanceof LoadingDialog) ? (AlertDialog) dialog : null;
    }

    private static List<String> rows(BaseActivity screen) {
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        // populateItems lays out every adapter row, so the texts include rows below the visible
        // area.
        shadowOf(list).populateItems();
        return visibleTexts(list);
    }

    private static void tapMore(BaseActivity screen) {
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        // The last adapter row is the More row; clicking it requests the next rows.
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getChildAt(last), last, last);
    }

    private BaseActivity openWeibo() throws Exception {
        BaseActivity weibo = open(content(3, 3));
        // The first load shows three comments followed by More.
        waitFor(() -> body(weibo).contains("The first leaves of spring are in.") && rows(weibo).size() == 4);
        return weibo;
    }

    @Test
    public void weiboDetailLoadsBodyAndMoreRowsUntilNoneRemain() throws Exception {
        BaseActivity weibo = openWeibo();
        assertEquals(List.of("Wang: Looks lovely", "Zhao: Which hill?", "Lin Mei: The east one", "More"), rows(weibo));
        // Each tap waits until rows are added or More is gone; with seven comments stored, the
        // loop ends with all seven and no More row.
        for (int shown = 4; rows(weibo).contains("More"); shown += 3) {
            tapMore(weibo);
            int before = shown;
            waitFor(() -> rows(weibo).size() > before || !rows(weibo).contains("More"));
        }
        assertEquals(7, rows(weibo).size());
        assertEquals("Wang: Agreed", rows(weibo).get(6));
        // The view tagged 2 switches the list to another set of rows; that set starts as a lone
        // More row, whose tap loads its one entry.
        find(weibo.getWindow().getDecorView(), WeiboDetailPageView.class).findViewWithTag(2).performClick();
        assertEquals(List.of("More"), rows(weibo));
        tapMore(weibo);
        waitFor(() -> rows(weibo).equals(List.of("Zhou: Worth a try")));
        assertEquals("First brew of the year", weibo.getTitle().toString());
    }

    private void removeContent(int actionId) {
        // Matching Content elements are removed from the store's XML, so any later request for
        // that action id is refused.
        for (org.w3c.dom.Element content : Store.children(server.store.section("Contents"), "Content")) {
            if (content.getAttribute("actionId").equals(Integer.toString(actionId))) {
                content.getParentNode().removeChild(content);
            }
        }
    }

    @Test
    public void weiboFailedStatusShowsItsMessage() throws Exception {
        BaseActivity weibo = openWeibo();
        removeContent(3);
        // Once the content is gone, the next More request fails, and the refusal appears as the
        // title of a message dialog.
        tapMore(weibo);
        waitFor(() -> message() != null);
        assertEquals("This page no longer exists", shadowOf(message()).getTitle().toString());
    }

    @Test
    public void weiboReloadsWhenAScreenItOpenedReturns() throws Exception {
        BaseActivity weibo = openWeibo();
        removeContent(3);
        // Request code 60234 reloads both the body and the list; both requests fail, so two
        // message dialogs appear and no loading dialog may be left showing.
        weibo.onActivityResult(60234, 0, null);
        // Both the body and the list fail, and each shows the message; the spinner is gone.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog && !(dialog instanceof LoadingDialog)
                && shadowOf((AlertDialog) dialog).getTitle().toString().equals("This page no longer exists")).count() == 2);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    @Test
    public void modulePageShowsItsModules() throws Exception {
        ActionItem item = new ActionItem();
        // Type 4 with moduleId 5 opens the stored module page.
        item.type = 4;
        item.moduleId = 5;
        // a grid entry without a picture of its own or of its content
        Element brew = Store.children(Store.children(Store.children(Store.children(server.store.section("ModulePages"), "ModulePage").get(0),
                "PageInfo").get(0), "Module").get(1), "PageItem").get(1);
        brew.setAttribute("imageUrl", "");
        ((Element) brew.getFirstChild()).setAttribute("type", "1");
        BaseActivity page = open(item);
        assertTrue(find(page.getWindow().getDecorView(), ModulePageView.class) != null);
        waitFor(() -> texts(page).containsAll(List.of("Jade green tea", "Lin Mei", "About our teas", "First brew")));
        GridView grid = find(page.getWindow().getDecorView(), GridView.class);
        ImageView picture = (ImageView) grid.getChildAt(0).findViewById(R.id.imgent);
        // The first grid cell's picture loads once it is shown.
        waitFor(() -> picture.getDrawable() != null);
        // the garden's row taken for it shows no picture
        grid.getAdapter().getView(1, grid.getChildAt(0), grid);
        assertNull(picture.getDrawable());
    }

    @Test
    public void groupTabsEmbedContentAndModulePages() throws Exception {
        ActionItem module = new ActionItem();
        module.type = 4;
        module.moduleId = 5;
        ActionItem product = new ActionItem();
        product.type = 200006;
        product.actionParam = "&ItemId=1";
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, groupIntent(content(2, 2), module, product)).setup();
        BaseActivity screen = controller.get();
        // selectIndex switches tabs; each tab embeds its page, and the previous tab's page leaves
        // the view tree.
        screen.selectIndex(0, false);
        waitFor(() -> find(screen.getWindow().getDecorView(), CommodityDetailPageView.class) != null);
        assertTrue(texts(screen).contains("38.00 a tin"));
        screen.selectIndex(1, false);
        waitFor(() -> find(screen.getWindow().getDecorView(), ModulePageView.class) != null);
        assertEquals(null, find(screen.getWindow().getDecorView(), CommodityDetailPageView.class));
        screen.selectIndex(2, false);
        waitFor(() -> texts(screen).containsAll(List.of("Dragon Well green tea", "¥12.50")));
        controller.destroy(); // the product page's pictures stop stepping
    }

    @Test
    public void plainPageMenuOffersTheOriginalPageOnlyWhenThereIsOne() throws Exception {
        BaseActivity plain = open(content(0, 1));
        // A plain page with an original address gets a single menu item, which starts an
        // ACTION_VIEW intent for that address; content 2 has no address, so its menu is empty.
        Menu menu = shadowOf(plain).getOptionsMenu();
        assertEquals(1, menu.size());
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Intent browse = shadowOf(plain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://tea.example/about", browse.getDataString());
        BaseActivity noOriginal = open(content(0, 2));
        assertEquals(0, shadowOf(noOriginal).getOptionsMenu().size());
    }
}

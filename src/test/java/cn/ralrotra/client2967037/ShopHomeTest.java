/*
 * Tests the shop home screen: products shown two per row, the sliding category panel that filters
 * them, and keyword search. openShop() launches a type 200001 action from a blank BaseActivity,
 * builds the started screen from its intent, and waits for the product list to load. The list's
 * adapter counts rows, not products, so three rows hold five or six products. shown() populates
 * rows and returns their texts as name and price pairs, left card before right.
 */
package cn.ralrotra.client2967037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class ShopHomeTest extends AppTestBase {

    /** Opens the shop home as an action of type 200001 does, from another screen. */
    private BaseActivity openShop() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = 200001;
        item.title = "Tea House";
        item.actionParam = "&ShopId=1";
        // The shop opens from another screen, so its intent is taken from that screen's queue.
        ActionLauncher.launch(from, item, null);
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Three rows of two cards; the last row holds one product, so the shop starts with five.
        waitFor(() -> products(shop).getAdapter().getCount() == 3);
        return shop;
    }

    private static ListView products(BaseActivity shop) {
        return (ListView) shop.findViewById(R.id.shop_products);
    }

    private static List<String> shown(BaseActivity shop) {
        shadowOf(products(shop)).populateItems();
        return visibleTexts(products(shop));
    }

    @Test
    public void productsTwoPerRowAndOpenTheirPage() throws Exception {
        BaseActivity shop = openShop();
        List<String> texts = shown(shop);
        // Texts run row by row, left card before right, each name followed by its price; text 2 is
        // the right card of row 0.
        assertEquals("Dragon Well green tea", texts.get(0));
        assertEquals("¥12.50", texts.get(1));
        assertEquals("Jasmine green tea", texts.get(2));
        View lastRow = products(shop).getChildAt(2);
        // The last row has no second product, so its right card is INVISIBLE instead of showing a
        // product.
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.card_right).getVisibility());
        // Tapping row 0's right card opens the second product's page.
        products(shop).getChildAt(0).findViewById(R.id.card_right).performClick();
        Intent opened = shadowOf(shop).getNextStartedActivity();
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, opened).setup().get();
        waitFor(() -> page.findViewById(R.id.detail_title) != null);
        assertTrue(visibleTexts(page.findViewById(R.id.detail_title)).contains("Jasmine green tea"));
    }

    @Test
    public void categoryPanelFiltersProducts() throws Exception {
        BaseActivity shop = openShop();
        shop.findViewById(R.id.shop_category).performClick();
        ExpandableListView groups = (ExpandableListView) shop.findViewById(R.id.category_list);
        assertEquals(View.VISIBLE, groups.getVisibility());
        // once it has slid in a tap closes it, and once it has slid out a tap opens it again
        for (int wanted : new int[] { View.GONE, View.VISIBLE }) {
            // Each attempt idles the main looper 100 ms for the slide to go on, and taps again
            // only while the panel is not yet in the wanted state; the loop ends with the panel
            // visible.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (groups.getVisibility() != wanted) {
                    shop.findViewById(R.id.shop_category).performClick();
                }
                return groups.getVisibility() == wanted;
            });
        }
        shadowOf(groups).populateItems();
        // Taps every group row whose texts include the wanted category.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (visibleTexts(groups.getChildAt(i)).contains("Oolong")) {
                groups.getChildAt(i).performClick();
            }
        }
        // Filtering leaves one row, holding one product.
        waitFor(() -> products(shop).getAdapter().getCount() == 1);
        assertEquals("Iron Goddess oolong", shown(shop).get(0));
        // A group without categories is picked as one.
        int teaware = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        groups.performItemClick(groups.getChildAt(teaware), teaware, 1);
        waitFor(() -> shown(shop).contains("Clay tea pot"));
        // Both products of that group fit in one row, so the texts are name, price, name, price.
        assertEquals(List.of("Clay tea pot", "¥45.00", "Tea cups, set of four", "¥16.00"), shown(shop));
    }

    @Test
    public void keywordSearchShowsMatchingProducts() throws Exception {
        BaseActivity shop = openShop();
        ((EditText) shop.findViewById(R.id.shop_keyword)).setText("jasmine");
        // The lower-case keyword still finds the product with a capitalised name.
        shop.findViewById(R.id.shop_search).performClick();
        waitFor(() -> products(shop).getAdapter().getCount() == 1);
        assertEquals("Jasmine green tea", shown(shop).get(0));
    }
}

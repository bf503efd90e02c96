/*
 * Shows a shop home: a search bar with a category button above the shop's products, shown two per
 * row. The view is created empty, and bind must run with the server's result before anything else,
 * since it stores the activity and action and builds the layout. Searching and the category panel
 * both call loadProducts. It fetches on a background thread, then on the main looper either shows
 * an error or replaces the adapter's rows. categoryId and keyword hold the current filter, and the
 * panel and adapter reach this view through the static accessors.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ProductInfo;
import unnamed.ShopCategoryPanel;
import unnamed.ShopHomeResult;
import unnamed.ShopItemAdapter;
import unnamed.ShopItemPair;

/**
 * The shop home: a search bar with the category button, and the shop's products two per row.
 * The category panel and the search reload the products for a category or a keyword.
 */
public class WeShopShopHomeView extends RelativeLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Tied to the main looper, so results posted from the load threads always reach the adapter on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditText searchInput;
    private ListView productList;
    private ShopItemAdapter adapter;
    private ShopCategoryPanel panel;
    /**
     * 0 means all categories, matching what loadProducts accepts.
     */
    private long categoryId;
    private String keyword = "";

    public WeShopShopHomeView(Context context) {
        super(context);
    }

    /** Shows the shop home the server sent for the action. */
    public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
        this.activity = activity;
        this.actionItem = actionItem;
        // Inflating with this as the root attaches the layout directly to this view.
        inflate(activity, R.layout.weshop_shop_home, this);
        searchInput = findViewById(R.id.shop_keyword);
        productList = findViewById(R.id.shop_products);
        // The empty view shows whenever the adapter has no rows, including after a search with no
        // match.
        productList.setEmptyView(findViewById(R.id.shop_empty));
        adapter = new ShopItemAdapter(this, activity, pairs(result.products));
        productList.setAdapter(adapter);
        panel = new ShopCategoryPanel(this, activity);
        // The panel fills the area below the search bar. Being added after the layout, it is drawn
        // over the product list.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(BELOW, R.id.shop_search_bar);
        addView(panel, params);
        panel.bindGroups(activity, result.groups);
        findViewById(R.id.shop_category).setOnClickListener(view -> {
            // The visibility of the panel's inner category list decides whether a tap hides or
            // shows the panel.
            if (panel.findViewById(R.id.category_list).getVisibility() == VISIBLE) {
                panel.hide();
            } else {
                panel.show();
            }
        });
        findViewById(R.id.shop_search).setOnClickListener(view -> {
            // A search always clears the category to 0, so the keyword is matched across every
            // category, with an empty sort.
            categoryId = 0;
            keyword = searchInput.getText().toString().trim();
            loadProducts(categoryId, keyword, "");
        });
    }

    /** Reloads the products of a category (0 for all) that match the keyword ("" for any). */
    public void loadProducts(final long categoryId, final String keyword, final String sort) {
        new Thread(() -> {
            ShopHomeResult result = null;
            try {
                result = ApiClient.getProducts(activity, actionItem.actionParam, categoryId, keyword, sort);
            } catch (Exception e) {
                // A failed call leaves result null, which the posted step reports as error_data2.
                ApiClient.error("WeShopShopHomeView", "products", e);
            }
            final ShopHomeResult loaded = result;
            handler.post(() -> {
                if (loaded == null) {
                    // The adapter is left unchanged on any error, so the previous products stay on
                    // screen.
                    ActionLauncher.showError(activity, activity.getString(R.string.error_data2), null);
                } else if (!loaded.status.success) {
                    ActionLauncher.showError(activity, loaded.status.message, loaded.status);
                } else {
                    adapter.setItems(pairs(loaded.products));
                    adapter.notifyDataSetChanged();
                }
            });
        }).start();
    }

    /** The products two per row; the last row's right product is null for an odd count. */
    private ArrayList<ShopItemPair> pairs(ArrayList<ProductInfo> products) {
        ArrayList<ShopItemPair> pairs = new ArrayList<ShopItemPair>();
        // Five products give the rows (0,1), (2,3) and (4,null); an empty list gives no rows.
        for (int i = 0; i < products.size(); i += 2) {
            ShopItemPair pair = new ShopItemPair(this);
            pair.leftItem = products.get(i);
            pair.rightItem = i + 1 < products.size() ? products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    public static Handler getHandler(WeShopShopHomeView view) {
        return view.handler;
    }

    /**
     * Valid only after bind, since activity is null until then.
     */
    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }

    public static EditText getSearchInput(WeShopShopHomeView view) {
        return view.searchInput;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    /**
     * Setting the category does not reload the products; the caller must then call loadProducts.
     */
    public static void setCategoryId(WeShopShopHomeView view, long categoryId) {
        view.categoryId = categoryId;
    }

    /**
     * loadProducts takes its own keyword argument, so this field alone does not change what is
     * loaded.
     */
    public static void setKeyword(WeShopShopHomeView view, String keyword) {
        view.keyword = keyword;
    }
}

/*
 * Inflates the cart layout and holds the cart's state, which helper classes reach through the
 * static accessors. bind records the activity, registers a result listener, stores the cart (this
 * updates MyApplication.cartCount) and runs a CartRefreshTask. loadCart starts a CartLoadTask on a
 * new thread. postCartUpdate moves back to the main thread, clears the total and the select-all
 * icon, and refreshes. settle joins the ids of the ticked, priced lines and opens the order screen
 * with request code 60123.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.CartShopGroup;
import unnamed.ShopCartResult;

/**
 * The cart: its lines by store (a header a store when there are several), ticks for lines and
 * stores with the total of the ticked ones, quantity and delete on each line, and the settlement
 * of the ticked lines.
 */
public class WeShopCartView extends LinearLayout {

    /** Each row's tick by position, kept by the adapter and the tick listeners. */
    public HashMap<Integer, Boolean> selectedMap = new HashMap<Integer, Boolean>();

    /**
     * Static, so one adapter is shared by every instance of this view. Setting it from one cart
     * replaces it for all of them.
     */
    private static CartAdapter cartAdapter;

    private BaseActivity activity;
    private ShopCartResult cartResult;
    /**
     * A raw list. Its elements are cast to CartItem wherever this class reads them.
     */
    private ArrayList cartItems = new ArrayList();
    /**
     * Bound to the main looper, so loads running on worker threads can post their UI changes here.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private ListView listView;
    private ImageView selectAllView;
    private TextView totalPriceView;
    private Double totalPrice = 0.0;
    private Dialog quantityDialog;
    /**
     * -1 means no line is being edited.
     */
    private int editPosition = -1;
    private int oldQuantity;
    private int newQuantity;
    private boolean refreshPending;

    public WeShopCartView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_shop_cart, this);
        listView = findViewById(R.id.list_container);
        selectAllView = findViewById(R.id.cart_select_all);
        totalPriceView = findViewById(R.id.cart_total);
        findViewById(R.id.cart_settle).setOnClickListener(view -> settle());
    }

    public void bind(BaseActivity activity, ShopCartResult result) {
        this.activity = activity;
        // A new listener is registered on every bind, so binding twice registers two.
        activity.addActivityResultListener(new CartActivityResultListener(this));
        setCartResult(this, result);
        // run() executes the task on the calling thread; it does not start a new thread.
        new CartRefreshTask(this).run();
    }

    /** Opens the settlement of the ticked lines; the cart loads again once it has made orders. */
    private void settle() {
        StringBuilder cartId = new StringBuilder();
        for (Object row : cartItems) {
            // A line is included only when it is ticked and has priceInfo. A ticked line without
            // priceInfo is left out.
            if (((CartItem) row).priceInfo != null && ((CartItem) row).selected) {
                // For example, ticked lines with ids 5 and 9 give "5,9". The comma is added only
                // when the builder already holds an id.
                cartId.append(cartId.length() > 0 ? "," : "").append(((CartItem) row).cartId);
            }
        }
        if (cartId.length() == 0) {
            showMessage(this, activity, activity.getString(R.string.cart_none_ticked));
            return;
        }
        ActionItem item = new ActionItem();
        item.title = activity.getString(R.string.order_cart_title);
        // The order screen is another BaseActivity, told what to show by the "ActionItem" extra.
        // The joined ids go in "CartID", and 60123 is the request code its result returns with.
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item)
                .putExtra("CartID", cartId.toString()), 60123);
    }

    public static BaseActivity getBaseActivity(WeShopCartView view) {
        return view.activity;
    }

    public static ShopCartResult getCartResult(WeShopCartView view) {
        return view.cartResult;
    }

    /** A new cart; the badge follows its number of lines. */
    public static void setCartResult(WeShopCartView view, ShopCartResult result) {
        view.cartResult = result;
        int count = 0;
        // For example, two stores with 2 and 3 lines set the count to 5. shopGroups must not be
        // null.
        for (CartShopGroup group : result.shopGroups) {
            count += group.items.size();
        }
        MyApplication.cartCount = count;
    }

    public static void loadCart(WeShopCartView view) {
        // Every call starts its own thread, and nothing here keeps two loads from overlapping.
        new Thread(new CartLoadTask(view)).start();
    }

    /** Shows the loaded cart on the UI thread, nothing ticked. */
    public static void postCartUpdate(WeShopCartView view) {
        view.uiHandler.post(() -> {
            // The total and the select-all icon are reset before the refresh, so they match a cart
            // with nothing ticked.
            view.totalPrice = 0.0;
            view.selectAllView.setImageResource(R.drawable.weshop_credit_unselect);
            new CartRefreshTask(view).run();
        });
    }

    public static CartAdapter getCartAdapter() {
        return cartAdapter;
    }

    public static void setCartAdapter(CartAdapter adapter) {
        cartAdapter = adapter;
    }

    public static ArrayList getCartItems(WeShopCartView view) {
        return view.cartItems;
    }

    public static void setCartItems(WeShopCartView view, ArrayList items) {
        view.cartItems = items;
    }

    public static ListView getCartListView(WeShopCartView view) {
        return view.listView;
    }

    public static Handler getUiHandler(WeShopCartView view) {
        return view.uiHandler;
    }

    public static ImageView getSelectAllView(WeShopCartView view) {
        return view.selectAllView;
    }

    /** Whether every row is ticked. */
    public static boolean isAllSelected(WeShopCartView view) {
        // An empty cart counts as all selected, because the loop finds no unticked row.
        for (Object row : view.cartItems) {
            if (!((CartItem) row).selected) {
                return false;
            }
        }
        return true;
    }

    public static Double getTotalPrice(WeShopCartView view) {
        return view.totalPrice;
    }

    public static void setTotalPrice(WeShopCartView view, Double totalPrice) {
        view.totalPrice = totalPrice;
    }

    public static TextView getTotalPriceView(WeShopCartView view) {
        return view.totalPriceView;
    }

    public static Dialog getQuantityDialog(WeShopCartView view) {
        return view.quantityDialog;
    }

    public static void setQuantityDialog(WeShopCartView view, Dialog dialog) {
        view.quantityDialog = dialog;
    }

    public static int getEditPosition(WeShopCartView view) {
        return view.editPosition;
    }

    public static void setEditPosition(WeShopCartView view, int position) {
        view.editPosition = position;
    }

    public static int getOldQuantity(WeShopCartView view) {
        return view.oldQuantity;
    }

    /** The quantity of the line being edited; it stays the new one until the picker changes it. */
    public static void setOldQuantity(WeShopCartView view, int quantity) {
        view.oldQuantity = quantity;
        view.newQuantity = quantity;
    }

    public static int getNewQuantity(WeShopCartView view) {
        return view.newQuantity;
    }

    public static void setNewQuantity(WeShopCartView view, int quantity) {
        view.newQuantity = quantity;
    }

    public static boolean isRefreshPending(WeShopCartView view) {
        return view.refreshPending;
    }

    public static void setRefreshPending(WeShopCartView view, boolean pending) {
        view.refreshPending = pending;
    }

    public static void showMessage(WeShopCartView view, BaseActivity activity, String message) {
        ActionLauncher.showMessage(activity, message, null);
    }
}

/*
 * Builds the cart settlement screen and fills it from cart results that arrive through
 * onCartResult. The constructor reads the cart ids from the Intent, wires the address, detail and
 * submit buttons, registers a receiver listener for activity results, and starts a first fetch
 * with an empty ReceiverInfo on a worker thread. The first successful result builds one block per
 * store: a title, a row per line and a message box, with commentInputs and sellerComments growing
 * side by side. Later results only update the receiver, the detail title and the total. For a
 * submit, readComments copies the typed messages into sellerComments and clears commentParams,
 * which appendCommentParam then builds up.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionLauncher;
import unnamed.CartItem;
import unnamed.CartItemComment;
import unnamed.CartReceiverResultListener;
import unnamed.CartResultListener;
import unnamed.CartShopGroup;
import unnamed.CartUpdateTask;
import unnamed.LoadingDialog;
import unnamed.OrderCartDetailClickListener;
import unnamed.OrderCartPayClickListener;
import unnamed.OrderCartResult;
import unnamed.OrderCartSubmitClickListener;
import unnamed.ReceiverInfo;
import unnamed.Response;

/**
 * The settlement of the cart lines the Intent's "CartID" names ("1,2"): the receiver, the lines by
 * store with a message to each seller, the total, and the submit that makes the orders.
 */
public class WeShopOrderCartView extends LinearLayout implements CartResultListener {

    /** The message to each seller, in the order of the stores. */
    public List<CartItemComment> sellerComments = new ArrayList<CartItemComment>();

    private BaseActivity activity;
    /**
     * A placeholder result around an empty Response until the first good one comes, so getCart is
     * never null.
     */
    private OrderCartResult cart = new OrderCartResult(new Response());
    private String cartId;
    /**
     * Cleared by readComments and built up by appendCommentParam.
     */
    private String commentParams = "";
    private String extraParams = "";
    /**
     * receiverId and currentAddressId both take the shown receiver's id in onCartResult; each also
     * has its own setter.
     */
    private long receiverId;
    private int currentAddressId;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private TextView receiverView;
    private TextView addressView;
    private View emptyAddressView;
    private LinearLayout storesView;
    /**
     * The message box of store i sits at index i, matching entry i of sellerComments.
     */
    private List<EditText> commentInputs = new ArrayList<EditText>();

    public WeShopOrderCartView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_order_cart, this);
        receiverView = findViewById(R.id.order_cart_receiver);
        addressView = findViewById(R.id.order_cart_street);
        emptyAddressView = findViewById(R.id.order_cart_no_address);
        storesView = findViewById(R.id.order_cart_stores);
        progressDialog = LoadingDialog.create(activity);
        cartId = activity.getIntent().getStringExtra("CartID");
        findViewById(R.id.order_cart_address).setOnClickListener(new OrderCartPayClickListener(this));
        findViewById(R.id.order_cart_detail).setOnClickListener(new OrderCartDetailClickListener(this));
        findViewById(R.id.order_cart_submit).setOnClickListener(new OrderCartSubmitClickListener(this));
        CartReceiverResultListener receiverListener = new CartReceiverResultListener(this, this);
        activity.addActivityResultListener(receiverListener);
        // Receiver 0: the user's default one.
        new Thread(new CartUpdateTask(receiverListener, new ReceiverInfo())).start();
    }

    /** Shows the settlement; its lines and the messages written so far stay when it comes again for another receiver. */
    @Override
    public void onCartResult(OrderCartResult result) {
        // A failed result only shows its message; the previous cart and the shown views stay.
        if (!result.status.success) {
            showMessage(this, activity, result.status.message);
            return;
        }
        cart = result;
        ReceiverInfo receiver = result.receiver;
        // Without a receiver the section keeps what it showed, such as the no-address hint on a
        // first load.
        if (receiver != null) {
            // The chain stores the id in the int field, then widens it into the long one.
            receiverId = currentAddressId = receiver.id;
            receiverView.setText(activity.getString(R.string.receiver_label) + " " + receiver.receiverName + "  "
                    + receiver.mobileNumber);
            addressView.setText(receiver.address);
            receiverView.setVisibility(VISIBLE);
            addressView.setVisibility(VISIBLE);
            emptyAddressView.setVisibility(GONE);
        }
        ((TextView) findViewById(R.id.order_cart_detail)).setText(result.detailAction.title);
        ((TextView) findViewById(R.id.order_cart_total)).setText(result.total.getText());
        // Store blocks are built only once; if the first good result had no stores, the count is
        // still 0 and a later result builds them.
        if (storesView.getChildCount() > 0) {
            return;
        }
        for (CartShopGroup group : result.shopGroups) {
            TextView store = new TextView(activity);
            store.setText(group.title);
            store.setTextSize(16);
            storesView.addView(store);
            for (CartItem item : group.items) {
                TextView line = new TextView(activity);
                // For example, a line named Tea with quantity 2 reads "Tea × 2  " followed by its
                // price text.
                line.setText(item.name + " × " + item.quantity + "  " + item.priceInfo.getText());
                storesView.addView(line);
            }
            EditText comment = new EditText(activity);
            comment.setHint(R.string.order_cart_comment_hint);
            storesView.addView(comment);
            // Added together with the next line so the two lists keep the same index for each
            // store.
            commentInputs.add(comment);
            sellerComments.add(new CartItemComment(group.shopId));
        }
    }

    /** Takes the messages to the sellers as written, for a submit. */
    public static void readComments(WeShopOrderCartView view) {
        // Cleared first so a second submit does not append to the first one's parameters.
        view.commentParams = "";
        for (int i = 0; i < view.sellerComments.size(); i++) {
            // Pairs box i with message i, so both lists must have the same size, which
            // onCartResult keeps.
            view.sellerComments.get(i).comment = view.commentInputs.get(i).getText().toString();
        }
    }

    public static void appendCommentParam(WeShopOrderCartView view, String param) {
        view.commentParams += param;
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static OrderCartResult getCart(WeShopOrderCartView view) {
        return view.cart;
    }

    public static String getCartId(WeShopOrderCartView view) {
        return view.cartId;
    }

    public static String getCommentParams(WeShopOrderCartView view) {
        return view.commentParams;
    }

    public static String getExtraParams(WeShopOrderCartView view) {
        return view.extraParams;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView view, long receiverId) {
        view.receiverId = receiverId;
    }

    public static int getCurrentAddressId(WeShopOrderCartView view) {
        return view.currentAddressId;
    }

    public static void setCurrentAddressId(WeShopOrderCartView view, int addressId) {
        view.currentAddressId = addressId;
    }

    public static TextView getReceiverView(WeShopOrderCartView view) {
        return view.receiverView;
    }

    public static TextView getAddressView(WeShopOrderCartView view) {
        return view.addressView;
    }

    public static View getEmptyAddressView(WeShopOrderCartView view) {
        return view.emptyAddressView;
    }

    public static Handler getHandler(WeShopOrderCartView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
        ActionLauncher.showMessage(activity, message, null);
    }
}

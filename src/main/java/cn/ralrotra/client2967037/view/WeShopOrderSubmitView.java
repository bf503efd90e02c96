/*
 * Fills the buy-now confirm screen from one confirm result and keeps its total in step as the
 * count, receiver or price info change. The constructor only finds views. bind must follow, since
 * it stores the result the getters read, wires the count, address, detail and submit buttons, and
 * registers the receiver listener. Click and result listeners change state through the static
 * setters: the new count and its flag, the receiver and region, the price info, the fee and the
 * discount. The total is a running double that they move with applyAmount and revertAmount or
 * replace with setTotalPrice.
 */
package cn.ralrotra.client2967037.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.AddressClickListener;
import unnamed.DialogCloseListener;
import unnamed.DialogQuantityClickListener;
import unnamed.LoadingDialog;
import unnamed.OptionTag;
import unnamed.OrderConfirmResult;
import unnamed.OrderDetailClickListener;
import unnamed.OrderDisplayText;
import unnamed.OrderItem;
import unnamed.OrderResponse;
import unnamed.OrderSubmitClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultListener;

/**
 * The buy-now confirm screen: the product with its price, the count to buy (a dialog changes it),
 * the receiver (picked from the address book, or added when there is none), the delivery, a comment
 * and the total, which the server's price info for the count and the receiver's region keeps up to
 * date; submit sends the order.
 */
public class WeShopOrderSubmitView extends LinearLayout {

    private BaseActivity activity;
    private OrderConfirmResult order;
    private OrderResponse orderInfo;
    /**
     * Made without a looper, so it is bound to the thread that creates the view.
     */
    private Handler handler = new Handler();
    private Dialog progressDialog;
    private Dialog countDialog;
    /**
     * Made in bind, before setOrderInfo, which fills it with the default delivery's name and
     * prefixed fee.
     */
    private OrderDisplayText deliveryText;
    /**
     * Both are set only through their setters; the order item's own count is kept apart from
     * newBuyCount.
     */
    private int newBuyCount;
    private boolean countChanged;
    /**
     * Both stay 0 until a receiver is known; regionId is the receiver's district id.
     */
    private long receiverId;
    private long regionId;
    /**
     * Amounts as doubles: the total is price times count, less the discount, plus the delivery
     * fee.
     */
    private double deliveryFee;
    private double discount;
    private double totalPrice;
    /**
     * The comment as stored through setBuyComment; commentInput holds the text being typed.
     */
    private String buyComment = "";
    private TextView buyCountView;
    private TextView totalPriceView;
    private TextView deliveryView;
    private EditText commentInput;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
        buyCountView = findViewById(R.id.item_count);
        totalPriceView = findViewById(R.id.order_total);
        deliveryView = findViewById(R.id.order_delivery);
        commentInput = findViewById(R.id.order_comment);
    }

    /**
     * Must run once before the getters that read order or orderInfo.
     */
    public void bind(BaseActivity activity, OrderConfirmResult result) {
        this.activity = activity;
        order = result;
        progressDialog = LoadingDialog.create(activity);
        // Must exist before setOrderInfo below, which writes into it.
        deliveryText = new OrderDisplayText(this);
        OrderItem item = result.item;
        ((TextView) findViewById(R.id.item_name)).setText(item.title);
        ((TextView) findViewById(R.id.order_price)).setText(item.price.label + item.price.value);
        buyCountView.setText("" + item.buyCount);
        buyCountView.setOnClickListener(new DialogQuantityClickListener(this));
        findViewById(R.id.order_address).setOnClickListener(new AddressClickListener(this));
        findViewById(R.id.order_detail).setOnClickListener(new OrderDetailClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitClickListener(this));
        activity.addActivityResultListener(new ReceiverResultListener(this));
        ReceiverInfo receiver = result.address;
        boolean hasAddress = receiver != null;
        // Exactly one of the receiver block and the no-receiver hint shows.
        getReceiverLayout(this).setVisibility(hasAddress ? VISIBLE : GONE);
        getNoReceiverView(this).setVisibility(hasAddress ? GONE : VISIBLE);
        if (hasAddress) {
            receiverId = receiver.id;
            regionId = receiver.districtId;
            getReceiverNameView(this).setText(receiver.receiverName);
            getReceiverPhoneView(this).setText(receiver.mobileNumber);
            getReceiverAddressView(this).setText(receiver.address);
        }
        // Runs after order and deliveryText are set, since it reads the price label from order.
        setOrderInfo(this, result.orderInfo);
        // deliveryInfo itself must be present; a missing discountInfo counts as no discount.
        deliveryFee = amount(result.orderInfo.deliveryInfo.defaultItem);
        discount = result.orderInfo.discountInfo == null ? 0 : amount(result.orderInfo.discountInfo.defaultItem);
        // For example, price "12.50", count 2, discount 5 and fee 8 give 25 - 5 + 8 = 28, shown as
        // the price label followed by 28.00.
        totalPrice = Double.parseDouble(item.price.value) * item.buyCount - discount + deliveryFee;
        // String.format with no locale uses the default one, so the decimal separator follows the
        // device.
        totalPriceView.setText(getPricePrefix(this) + String.format("%.2f", totalPrice));
    }

    /**
     * A null option or an empty value gives 0; any other value is parsed, so text that is not a
     * number throws NumberFormatException.
     */
    private static double amount(OptionTag option) {
        return option == null || option.value.equals("") ? 0 : Double.parseDouble(option.value);
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopOrderSubmitView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeShopOrderSubmitView view) {
        return view.progressDialog;
    }

    public static OrderConfirmResult getOrder(WeShopOrderSubmitView view) {
        return view.order;
    }

    public static OrderItem getItem(WeShopOrderSubmitView view) {
        return view.order.item;
    }

    /**
     * The count held in the order item, not the pending newBuyCount.
     */
    public static int getBuyCount(WeShopOrderSubmitView view) {
        return view.order.item.buyCount;
    }

    /** The price info in force; its default delivery is shown by name and fee. */
    public static void setOrderInfo(WeShopOrderSubmitView view, OrderResponse info) {
        view.orderInfo = info;
        OptionTag delivery = info.deliveryInfo.defaultItem;
        if (delivery != null) {
            view.deliveryText.primaryText = delivery.label;
            view.deliveryText.secondaryText = getPricePrefix(view) + delivery.value;
            view.deliveryView.setText(view.deliveryText.primaryText + " " + view.deliveryText.secondaryText);
        }
    }

    /** The delivery the order is sent with: the default one's name. */
    public static String getDeliver(WeShopOrderSubmitView view) {
        // Read from the price info in force, so a new one set by setOrderInfo changes it; "" when
        // there is no default.
        OptionTag delivery = view.orderInfo.deliveryInfo.defaultItem;
        return delivery == null ? "" : delivery.label;
    }

    /**
     * The label shown before every price, taken from the item's price.
     */
    public static String getPricePrefix(WeShopOrderSubmitView view) {
        return view.order.item.price.label;
    }

    public static Dialog getCountDialog(WeShopOrderSubmitView view) {
        return view.countDialog;
    }

    public static void setCountDialog(WeShopOrderSubmitView view, Dialog dialog) {
        view.countDialog = dialog;
    }

    public static int getNewBuyCount(WeShopOrderSubmitView view) {
        return view.newBuyCount;
    }

    public static void setNewBuyCount(WeShopOrderSubmitView view, int count) {
        view.newBuyCount = count;
    }

    public static boolean isCountChanged(WeShopOrderSubmitView view) {
        return view.countChanged;
    }

    public static void setCountChanged(WeShopOrderSubmitView view, boolean changed) {
        view.countChanged = changed;
    }

    public static TextView getBuyCountView(WeShopOrderSubmitView view) {
        return view.buyCountView;
    }

    public static TextView getTotalPriceView(WeShopOrderSubmitView view) {
        return view.totalPriceView;
    }

    public static double getTotalPrice(WeShopOrderSubmitView view) {
        return view.totalPrice;
    }

    public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
        view.totalPrice = total;
    }

    /** Adds an amount to the total. */
    public static void applyAmount(WeShopOrderSubmitView view, double amount) {
        // Paired with revertAmount: swapping a fee of 8 for one of 10 is revertAmount(8) then
        // applyAmount(10), a net rise of 2.
        view.totalPrice += amount;
    }

    /** Takes an amount added before off the total. */
    public static void revertAmount(WeShopOrderSubmitView view, double amount) {
        view.totalPrice -= amount;
    }

    public static double getDeliveryFee(WeShopOrderSubmitView view) {
        return view.deliveryFee;
    }

    public static void setDeliveryFee(WeShopOrderSubmitView view, double fee) {
        view.deliveryFee = fee;
    }

    public static double getDiscount(WeShopOrderSubmitView view) {
        return view.discount;
    }

    public static void setDiscount(WeShopOrderSubmitView view, double discount) {
        view.discount = discount;
    }

    public static long getReceiverId(WeShopOrderSubmitView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderSubmitView view, long id) {
        view.receiverId = id;
    }

    public static long getRegionId(WeShopOrderSubmitView view) {
        return view.regionId;
    }

    public static void setRegionId(WeShopOrderSubmitView view, long id) {
        view.regionId = id;
    }

    /**
     * Looked up on each call rather than kept in a field, as are the receiver views below.
     */
    public static View getReceiverLayout(WeShopOrderSubmitView view) {
        return view.findViewById(R.id.order_receiver);
    }

    public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
        return view.findViewById(R.id.address_name);
    }

    public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
        return view.findViewById(R.id.address_phone);
    }

    public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
        return view.findViewById(R.id.address_text);
    }

    public static View getNoReceiverView(WeShopOrderSubmitView view) {
        return view.findViewById(R.id.order_no_receiver);
    }

    public static EditText getCommentInput(WeShopOrderSubmitView view) {
        return view.commentInput;
    }

    public static String getBuyComment(WeShopOrderSubmitView view) {
        return view.buyComment;
    }

    public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
        view.buyComment = comment;
    }

    public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new DialogCloseListener(view)).show();
    }

    public static void showToast(WeShopOrderSubmitView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

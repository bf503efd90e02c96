/*
 * Shows one receiver address passed as "ReceiverInfo": province, city, district and street are
 * split out of fullAddress, and name, mobile and postcode are copied from their fields. The modify
 * and default buttons are handled by ModifyAddressClickListener and DefaultAddressClickListener.
 * Results sent back to the activity go to DetailResultHandler. Those helpers use the static
 * accessors to reach the dialog, handler, address and text views, and use setReceiverInfo to swap
 * in an updated address.
 */
package cn.ralrotra.client2967037.view;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.DefaultAddressClickListener;
import unnamed.DetailResultHandler;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address, passed as "ReceiverInfo": edit it, or make it the default.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

    private BaseActivity activity;
    private Dialog progressDialog;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so posts through getHandler
     * run there.
     */
    private Handler handler = new Handler();
    private ReceiverInfo receiverInfo;
    private TextView provinceView;
    private TextView cityView;
    private TextView districtView;
    private TextView addressView;
    private TextView nameView;
    private TextView mobileView;
    private TextView postCodeView;

    public WeShopReceiverAddressDetailView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_detail, this);
        provinceView = findViewById(R.id.detail_province);
        cityView = findViewById(R.id.detail_city);
        districtView = findViewById(R.id.detail_district);
        addressView = findViewById(R.id.detail_street);
        nameView = findViewById(R.id.detail_name);
        mobileView = findViewById(R.id.detail_mobile);
        postCodeView = findViewById(R.id.detail_zip);
        progressDialog = LoadingDialog.create(activity);
        // There is no fallback here: the opener must pass "ReceiverInfo", or the split below
        // throws.
        receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
        // Unlike the add form, the street shown is parts[3], so fullAddress needs at least four
        // space-separated parts. The limit of 4 keeps the street's own spaces intact, so "A B C 12
        // Main St" shows "12 Main St".
        String[] parts = receiverInfo.fullAddress.split(" ", 4);
        provinceView.setText(parts[0]);
        cityView.setText(parts[1]);
        districtView.setText(parts[2]);
        addressView.setText(parts[3]);
        nameView.setText(receiverInfo.receiverName);
        mobileView.setText(receiverInfo.mobileNumber);
        postCodeView.setText(receiverInfo.postCode);
        findViewById(R.id.detail_modify).setOnClickListener(new ModifyAddressClickListener(this));
        findViewById(R.id.detail_default).setOnClickListener(new DefaultAddressClickListener(this));
        // Results from activities opened by this screen, such as the edit form, reach
        // DetailResultHandler through this registration.
        activity.addActivityResultListener(new DetailResultHandler(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressDetailView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeShopReceiverAddressDetailView view) {
        return view.handler;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    /**
     * Only the field is replaced; the text views keep their old text until a helper sets them
     * through the view getters.
     */
    public static void setReceiverInfo(WeShopReceiverAddressDetailView view, ReceiverInfo info) {
        view.receiverInfo = info;
    }

    public static TextView getProvinceView(WeShopReceiverAddressDetailView view) {
        return view.provinceView;
    }

    public static TextView getCityView(WeShopReceiverAddressDetailView view) {
        return view.cityView;
    }

    public static TextView getDistrictView(WeShopReceiverAddressDetailView view) {
        return view.districtView;
    }

    public static TextView getAddressView(WeShopReceiverAddressDetailView view) {
        return view.addressView;
    }

    public static TextView getNameView(WeShopReceiverAddressDetailView view) {
        return view.nameView;
    }

    public static TextView getMobileView(WeShopReceiverAddressDetailView view) {
        return view.mobileView;
    }

    public static TextView getPostCodeView(WeShopReceiverAddressDetailView view) {
        return view.postCodeView;
    }
}

/*
 * Inflates the address form and fills it from the intent. With "IsModify" set, the passed
 * ReceiverInfo is split into region labels and its other fields are copied into the inputs.
 * Otherwise the form starts with an empty ReceiverInfo and the default box reflects "IsFirst".
 * Three helpers handle the region tap, the save tap and the results that come back to the
 * activity. They reach this view's private state only through the static accessors, each of which
 * takes the view as its first argument. selectedCities is null until a helper stores the picked
 * regions with setSelectedCities.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.City;
import unnamed.CityResultHandler;
import unnamed.LoadingDialog;
import unnamed.NoopDialogListener;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;
import unnamed.SelectCityClickListener;

/**
 * The form for a new receiver address, or for editing the one passed as "ReceiverInfo" when
 * "IsModify" is set: the region picked level by level, street, receiver, mobile, postcode and the
 * default flag.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

    /**
     * Created once in the constructor and left public so the save helper can show and dismiss it.
     */
    public Dialog progressDialog;
    private BaseActivity activity;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, which is the thread
     * its posts will run on.
     */
    private Handler handler = new Handler();
    private boolean modify;
    /**
     * The address being edited, or a new empty one; it is never null after the constructor.
     */
    private ReceiverInfo receiverInfo;
    /**
     * Stays null until the region picker returns, so readers must allow for no region having been
     * picked.
     */
    private ArrayList<City> selectedCities;
    private TextView provinceView;
    private TextView cityView;
    private TextView districtView;
    private EditText addressInput;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText postCodeInput;
    private CheckBox defaultCheck;

    public WeShopReceiverAddressAddView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_add, this);
        provinceView = findViewById(R.id.address_province);
        cityView = findViewById(R.id.address_city);
        districtView = findViewById(R.id.address_district);
        addressInput = findViewById(R.id.address_street_input);
        nameInput = findViewById(R.id.address_name_input);
        mobileInput = findViewById(R.id.address_mobile_input);
        postCodeInput = findViewById(R.id.address_zip_input);
        defaultCheck = findViewById(R.id.address_default);
        progressDialog = LoadingDialog.create(activity);
        modify = activity.getIntent().getBooleanExtra("IsModify", false);
        if (modify) {
            receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
            // The limit of 4 keeps any spaces after the third in the last part, so "A B C 12 Main
            // St" gives A, B, C and "12 Main St". fullAddress needs at least three space-separated
            // parts, or reading parts[2] throws.
            String[] parts = receiverInfo.fullAddress.split(" ", 4);
            provinceView.setText(parts[0]);
            cityView.setText(parts[1]);
            districtView.setText(parts[2]);
            // The street comes from receiverInfo.address, not from parts[3].
            addressInput.setText(receiverInfo.address);
            nameInput.setText(receiverInfo.receiverName);
            mobileInput.setText(receiverInfo.mobileNumber);
            postCodeInput.setText(receiverInfo.postCode);
            defaultCheck.setChecked(receiverInfo.isDefault);
        } else {
            receiverInfo = new ReceiverInfo();
            // A new address is preset as default only when the opener marks it as the first one;
            // otherwise the box starts unticked.
            defaultCheck.setChecked(activity.getIntent().getBooleanExtra("IsFirst", false));
        }
        findViewById(R.id.address_region).setOnClickListener(new SelectCityClickListener(this));
        findViewById(R.id.address_save).setOnClickListener(new SaveAddressClickListener(this));
        // Registering here routes the region picker's result to CityResultHandler.
        activity.addActivityResultListener(new CityResultHandler(this));
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopReceiverAddressAddView view) {
        return view.handler;
    }

    /**
     * The dialog is built on the given activity and shown at once; its OK button uses
     * NoopDialogListener.
     */
    public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new NoopDialogListener(view)).show();
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static boolean isModify(WeShopReceiverAddressAddView view) {
        return view.modify;
    }

    /**
     * Reads the live checkbox state, which may differ from receiverInfo.isDefault until save
     * copies it across.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultCheck.isChecked();
    }

    public static ArrayList<City> getSelectedCities(WeShopReceiverAddressAddView view) {
        return view.selectedCities;
    }

    /**
     * Stores the given list itself, replacing any earlier selection.
     */
    public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList<City> cities) {
        view.selectedCities = cities;
    }

    public static TextView getProvinceView(WeShopReceiverAddressAddView view) {
        return view.provinceView;
    }

    public static TextView getCityView(WeShopReceiverAddressAddView view) {
        return view.cityView;
    }

    public static TextView getDistrictView(WeShopReceiverAddressAddView view) {
        return view.districtView;
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
        return view.addressInput;
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView view) {
        return view.nameInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
        return view.mobileInput;
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
        return view.postCodeInput;
    }
}

/*
 * Shows the user's receiver addresses, using the list the opener passes as "ReceiverInfo" if there
 * is one. When nothing is passed it starts from an empty list and loads the real one in the
 * background. The list view and add button are bound on the UI thread by InitAddressListTask, the
 * load runs in LoadAddressListTask, and activity results go to MgtResultHandler. Those helpers
 * work through the static accessors. setAddressList replaces the list on the UI thread, and
 * showAddressList rebinds it.
 */
package cn.ralrotra.client2967037.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.InitAddressListTask;
import unnamed.LoadAddressListTask;
import unnamed.LoadingDialog;
import unnamed.MgtResultHandler;
import unnamed.ReceiverAddress;
import unnamed.Response;

/**
 * The user's receiver addresses: pick one for an order, open its detail, or add one. Shows the list
 * the opener passes as "ReceiverInfo", else loads it.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

    private BaseActivity activity;
    private Dialog progressDialog;
    private ReceiverAddress addressList;
    private View addButton;
    private ListView listView;

    public WeShopReceiverAddressMgtView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_receiver_address_mgt, this);
        addButton = findViewById(R.id.address_add);
        listView = findViewById(R.id.address_list);
        progressDialog = LoadingDialog.create(activity);
        // The result handler is registered before the list is bound, so it is already in place
        // when anything opened from this screen returns.
        activity.addActivityResultListener(new MgtResultHandler(this));
        addressList = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
        // The flag is kept apart because addressList is replaced on the next line when nothing was
        // passed.
        boolean passed = addressList != null;
        if (!passed) {
            // An empty list built from a fresh Response gives the binding task a non-null list to
            // show until the load finishes.
            addressList = new ReceiverAddress(new Response());
        }
        // Binding comes first, so the screen shows at once, and the background load only runs when
        // the opener supplied nothing.
        showAddressList(this);
        if (!passed) {
            reloadAddressList(this);
        }
    }

    public static BaseActivity getActivity(WeShopReceiverAddressMgtView view) {
        return view.activity;
    }

    public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
        return view.progressDialog;
    }

    public static ReceiverAddress getAddressList(WeShopReceiverAddressMgtView view) {
        return view.addressList;
    }

    /** Replaces the list on the UI thread, where the adapter reads it. */
    public static void setAddressList(WeShopReceiverAddressMgtView view, ReceiverAddress addressList) {
        // From a background thread the assignment happens later on the UI thread, so a
        // getAddressList read right after this call can still see the old list.
        view.activity.runOnUiThread(() -> view.addressList = addressList);
    }

    /** Binds the list and the add button on the UI thread. */
    public static void showAddressList(WeShopReceiverAddressMgtView view) {
        view.activity.runOnUiThread(new InitAddressListTask(view));
    }

    public static View getAddButton(WeShopReceiverAddressMgtView view) {
        return view.addButton;
    }

    public static ListView getListView(WeShopReceiverAddressMgtView view) {
        return view.listView;
    }

    public static void reloadAddressList(WeShopReceiverAddressMgtView view) {
        // Each call starts its own thread.
        new Thread(new LoadAddressListTask(view)).start();
    }
}

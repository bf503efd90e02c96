/*
 * Loads an order's shipments on a worker thread and shows them as tabs, with the selected
 * shipment's entries in a list. load() creates the loading dialog and an empty adapter and then
 * fetches. On success the shipments are posted to the main thread, where the first one is chosen
 * by running a tab-click listener on it. Any failure ends in a dialog whose retry button calls
 * retry(). retry() fetches the shipments again if none came, and otherwise clicks the selected
 * shipment again. The last year, month and day are only stored and read through the static
 * accessors.
 */
package cn.ralrotra.client2967037.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogDismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticsAdapter;
import unnamed.LogisticsItemClickListener;
import unnamed.LogisticsResponse;

/**
 * The logistics of an order ("&OID=N"): a tab per shipment, and the chosen one's entries, the
 * latest first, under a label for each day, with the time since the earliest. A failed load offers
 * to try again.
 */
public class WeShopLogisticView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem actionItem;
    private List<ActionItem> shipments;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A fixed pattern with Locale.US, so the format does not follow the device's language.
     * SimpleDateFormat is not thread-safe, so only one thread at a time may use it.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private Dialog progressDialog;
    private LinearLayout itemContainer;
    private TextView elapsedTimeView;
    private LogisticsAdapter logisticsAdapter;
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public WeShopLogisticView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_logistic, this);
        itemContainer = findViewById(R.id.logistic_tabs);
        elapsedTimeView = findViewById(R.id.logistic_elapsed);
    }

    /** Loads the order's shipments, then the entries of the first. */
    public void load(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        progressDialog = LoadingDialog.create(activity);
        // Starts empty; the entries come in after a shipment is chosen.
        logisticsAdapter = new LogisticsAdapter(this, activity, new ArrayList());
        ((ListView) findViewById(R.id.logistic_list)).setAdapter(logisticsAdapter);
        loadShipments();
    }

    private void loadShipments() {
        // Shown before the thread starts; on failure showMessageDialog dismisses it.
        progressDialog.show();
        new Thread(() -> {
            String message;
            try {
                // The network call runs off the main thread, and the order is named by the
                // action's actionParam.
                LogisticsResponse response = ApiClient.getLogistics(activity, actionItem.actionParam);
                if (response.status.success) {
                    // On success the shipments go to the main thread and the thread returns here,
                    // so the failure dialog below is skipped.
                    handler.post(() -> showShipments(response.status.actions));
                    return;
                }
                message = response.status.message;
            } catch (Exception e) {
                // Any exception from the call shows the generic network-error string rather than
                // the exception's own message.
                message = getResources().getString(R.string.network_error);
            }
            // message is assigned on two paths, so it is copied into an effectively final local
            // that the lambda can capture.
            String failure = message;
            handler.post(() -> showMessageDialog(this, activity, failure));
        }).start();
    }

    private void showShipments(List<ActionItem> shipments) {
        this.shipments = shipments;
        // The list must hold at least one shipment, because get(0) is read. The listener is run
        // with a null view, as if the first tab were tapped.
        new LogisticsItemClickListener(this, shipments, shipments.get(0)).onClick(null);
    }

    /** Shows the shipments as tabs, the chosen one selected, while its entries load. */
    public void bindItems(List<ActionItem> items, ViewGroup container) {
        // The tabs are rebuilt from scratch each time, so each tab's selected state comes only
        // from its item's selected flag.
        container.removeAllViews();
        for (ActionItem item : items) {
            Button tab = new Button(activity);
            tab.setText(item.title);
            tab.setSelected(item.selected);
            tab.setOnClickListener(new LogisticsItemClickListener(this, items, item));
            // A width of 0 with weight 1 splits the row evenly; three shipments get a third of the
            // row each.
            container.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Shown again while the chosen shipment's entries are awaited.
        progressDialog.show();
    }

    /** Loads again what failed: the shipments, or the chosen one's entries. */
    private void retry() {
        // No shipments stored means the first load failed, so that load runs again.
        if (shipments == null) {
            loadShipments();
            return;
        }
        // Every shipment flagged selected is clicked again, not only the first one found.
        for (ActionItem shipment : shipments) {
            if (shipment.selected) {
                new LogisticsItemClickListener(this, shipments, shipment).onClick(null);
            }
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView view) {
        return view.activity;
    }

    public static DateFormat getDateFormat(WeShopLogisticView view) {
        return view.dateFormat;
    }

    public static TextView getElapsedTimeView(WeShopLogisticView view) {
        return view.elapsedTimeView;
    }

    public static Handler getHandler(WeShopLogisticView view) {
        return view.handler;
    }

    public static ViewGroup getItemContainer(WeShopLogisticView view) {
        return view.itemContainer;
    }

    public static int getLastYear(WeShopLogisticView view) {
        return view.lastYear;
    }

    public static void setLastYear(WeShopLogisticView view, int year) {
        view.lastYear = year;
    }

    public static int getLastMonth(WeShopLogisticView view) {
        return view.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView view, int month) {
        view.lastMonth = month;
    }

    public static int getLastDay(WeShopLogisticView view) {
        return view.lastDay;
    }

    public static void setLastDay(WeShopLogisticView view, int day) {
        view.lastDay = day;
    }

    public static LogisticsAdapter getLogisticsAdapter(WeShopLogisticView view) {
        return view.logisticsAdapter;
    }

    public static Dialog getProgressDialog(WeShopLogisticView view) {
        return view.progressDialog;
    }

    /** The server's message, with a button to try again. */
    public static void showMessageDialog(WeShopLogisticView view, BaseActivity activity, String message) {
        // The loading dialog closes first, so only the message is left on screen.
        view.progressDialog.dismiss();
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.logistic_retry, (dialog, which) -> view.retry())
                .setNegativeButton(R.string.Cancel, new DialogDismissClickListener(view)).show();
    }
}

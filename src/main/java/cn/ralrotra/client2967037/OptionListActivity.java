/*
 * Reads two extras, makes a loading dialog and sets an OptionListLayout, built with this activity,
 * as the content view. loadOptions dereferences optionListView, so that field must be set before
 * the call, and it fills the list with the rows in order. The layout code reaches the activity's
 * public fields directly and the dialog through progressDialog.
 */
package cn.ralrotra.client2967037;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options: local settings, the account, the update check and the shop's log-out. With
 * "HideAccount" the account row is left out, and the row icons skip its icon.
 */
public class OptionListActivity extends Activity {

    public ListView optionListView;
    public boolean shiftMenuIcons;
    public boolean fromUserInfo;
    /**
     * Made at construction on the main thread, so work posted to it may touch the list.
     */
    public Handler handler = new Handler();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.options);
        // Both extras default to false when missing.
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = LoadingDialog.create(this);
        setContentView(new OptionListLayout(this, this));
    }

    /** The rows, each with the action code that picks its click listener. */
    public static void loadOptions(OptionListActivity activity) {
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        // Each code stays with its own row, so leaving out the account row does not shift the
        // other rows' codes.
        items.add(new OptionItem(activity, activity.getString(R.string.option_local_settings), 2));
        // With "HideAccount" set there are three rows (local settings, update check, log-out)
        // instead of four.
        if (!activity.shiftMenuIcons) {
            items.add(new OptionItem(activity, activity.getString(R.string.manage_account), 5));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.option_check_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.option_shop_logout), 7));
        activity.optionListView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    public static ProgressDialog progressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}

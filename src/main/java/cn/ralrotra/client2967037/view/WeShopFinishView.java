/*
 * Shows the purchase-done screen and hangs its three buttons and two activity callbacks on
 * separate listener classes, each given this view. The constructor only inflates the layout, so
 * the buttons do nothing until bind() runs.
 */
package cn.ralrotra.client2967037.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.FilterClickListener;
import unnamed.FinishListener;
import unnamed.HomeClickListener;
import unnamed.StatusResultListener;
import unnamed.ToUserClickListener;

/**
 * The purchase-done screen: back to the home page, the user's orders, or a message to the seller;
 * the screen answers its opener with result 1, the order being placed.
 */
public class WeShopFinishView extends LinearLayout {

    private BaseActivity activity;

    public WeShopFinishView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
    }

    /** Binds the buttons; the seller is the user that "message the seller" writes to. */
    public void bind(long sellerUid) {
        findViewById(R.id.finish_home).setOnClickListener(new HomeClickListener(this));
        findViewById(R.id.finish_orders).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.finish_message).setOnClickListener(new ToUserClickListener(this, sellerUid));
        // Replaces the activity's refresh callback with a method reference to a new
        // FinishListener.
        activity.refreshCallback = new FinishListener(this)::onRefresh;
        StatusResultListener statusListener = new StatusResultListener(this);
        // Only the result code is passed on; the request code and the data are dropped, so every
        // result the activity receives reaches the listener whatever request it answers.
        activity.addActivityResultListener((requestCode, resultCode, data) -> statusListener.onResult(resultCode));
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}

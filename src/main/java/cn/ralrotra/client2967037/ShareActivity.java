/*
 * Lists three share targets and keeps the state of one share while it runs. The adapter and the
 * click listener receive this activity and reach its private fields through the static accessors:
 * the target list, the loading dialog, the sending flag, the response and a main-thread Handler.
 * The item to share is read from the starting Intent each time one of its accessors is called, so
 * an absent extra gives null.
 */
package cn.ralrotra.client2967037;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ActionRequest;
import unnamed.LoadingDialog;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;
import unnamed.ShareNoopClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The share screen: the targets an item can be shared to. Picking one sends the share request for
 * the item of the Intent ("ActionItem", "Title", "ImageURL", "Description"); the server's answer, a
 * form, opens in BaseActivity.
 */
public class ShareActivity extends Activity {

    /**
     * Filled once in onCreate, in the order the list shows the targets. The last argument of each
     * ShareItem is its type.
     */
    private List<ShareItem> items = new ArrayList<ShareItem>();
    private LoadingDialog loadingDialog;
    private boolean sending;
    private ActionRequest response;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread whichever thread posts
     * it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.share_title);
        // Types 1 and 2 share through WeChat.
        items.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
        items.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
        items.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        ListView list = new ListView(this);
        list.setAdapter(new ShareItemAdapter(this, this, items));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        setContentView(list);
    }

    /** A message in a dialog with an OK button. */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        // The dialog is built on the given context, which need not be the activity. The OK
        // button's listener still gets the activity.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.common_ok, new ShareNoopClickListener(activity)).show();
    }

    /**
     * Returns the same list the screen shows, as a raw List, not a copy.
     */
    public static List items(ShareActivity activity) {
        return activity.items;
    }

    public static LoadingDialog loadingDialog(ShareActivity activity) {
        return activity.loadingDialog;
    }

    public static void setLoadingDialog(ShareActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
    }

    public static boolean isSending(ShareActivity activity) {
        return activity.sending;
    }

    public static void setSending(ShareActivity activity, boolean sending) {
        activity.sending = sending;
    }

    public static ActionRequest response(ShareActivity activity) {
        return activity.response;
    }

    public static void setResponse(ShareActivity activity, ActionRequest response) {
        activity.response = response;
    }

    public static Handler handler(ShareActivity activity) {
        return activity.handler;
    }

    public static ActionItem actionItem(ShareActivity activity) {
        // The cast throws ClassCastException if "ActionItem" holds some other Serializable.
        return (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
    }

    public static String title(ShareActivity activity) {
        return activity.getIntent().getStringExtra("Title");
    }

    public static String imageUrl(ShareActivity activity) {
        return activity.getIntent().getStringExtra("ImageURL");
    }

    public static String description(ShareActivity activity) {
        return activity.getIntent().getStringExtra("Description");
    }
}

/*
 * Shows a paged list of conversations whose loading and scroll handling live in helper objects.
 * Those helpers reach this view's state only through the static accessors below. setData wires the
 * scroll callback, the row click and an activity result listener, sets page 1 and passes the given
 * first result through onLastLoaded, the same path every later page takes. The loading flag, page
 * index, page count and last result are shared with those helpers. onLastLoaded posts the row
 * update before the flag is cleared, so both run in that order on the main thread.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionLauncher;
import unnamed.ImageLoader;
import unnamed.LastListResultListener;
import unnamed.LastListScrollCallback;
import unnamed.LastListScrollListener;
import unnamed.LastLoadRunnable;
import unnamed.LastMessageResult;
import unnamed.MessageItem;
import unnamed.MessageListAdapter;
import unnamed.MessageListLoader;

/**
 * The user's conversations, the latest first: 20 a page, more at the end of the list. A row opens
 * its chat; coming back from it (result 60235) reloads the list.
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {

    private BaseActivity activity;
    private LastMessageResult lastResult;
    /**
     * The rows in list order; the click handler takes the tapped row's position as its index here,
     * so this list must stay in the order the rows are shown.
     */
    private ArrayList<MessageItem> messageList = new ArrayList<MessageItem>();
    private BaseAdapter messageAdapter;
    /**
     * Bound to the main looper, so anything posted here from a worker thread runs on the UI
     * thread, in the order it was posted.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Set and cleared by the helpers through setLoading, and cleared by onLastLoaded after that
     * page's rows are queued.
     */
    private boolean loading;
    /**
     * One-based page number; setData starts it at 1.
     */
    private int pageIndex;
    private int pageCount;
    private Runnable loadRunnable;
    private LastListScrollCallback scrollCallback;
    private ListView listView;
    private View footerView;

    public WeShopMessageLastListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_message_last, this);
        listView = findViewById(R.id.conversation_list);
        footerView = findViewById(R.id.conversation_footer);
    }

    /**
     * Must run before the list reports a scroll, since onScroll calls scrollCallback, which is
     * only created here.
     */
    public void setData(BaseActivity activity, LastMessageResult result) {
        this.activity = activity;
        loadRunnable = new LastLoadRunnable(this);
        scrollCallback = new LastListScrollListener(this);
        activity.addActivityResultListener(new LastListResultListener(this));
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener((parent, row, position, id) -> ActionLauncher.start(activity,
                messageList.get(position).action, 1, null, null, null));
        // The first page starts at 1, and the given result is shown like any later page, so its
        // page count is taken and its rows added the same way.
        pageIndex = 1;
        lastResult = result;
        onLastLoaded(this);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public static BaseActivity getActivity(WeShopMessageLastListView view) {
        return view.activity;
    }

    /**
     * Hides the footer, then shows the message in an alert on the given activity; the OK button
     * has no listener, so it only closes the dialog.
     */
    public static void showMessage(WeShopMessageLastListView view, BaseActivity activity, String message) {
        view.footerView.setVisibility(View.GONE);
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, null).show();
    }

    public static Handler getUiHandler(WeShopMessageLastListView view) {
        return view.uiHandler;
    }

    public static boolean isLoading(WeShopMessageLastListView view) {
        return view.loading;
    }

    public static void setLoading(WeShopMessageLastListView view, boolean loading) {
        view.loading = loading;
    }

    public static int getPageIndex(WeShopMessageLastListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopMessageLastListView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static void incrementPageIndex(WeShopMessageLastListView view) {
        view.pageIndex++;
    }

    public static int getPageCount(WeShopMessageLastListView view) {
        return view.pageCount;
    }

    public static Runnable getLoadRunnable(WeShopMessageLastListView view) {
        return view.loadRunnable;
    }

    public static void setLastResult(WeShopMessageLastListView view, LastMessageResult result) {
        view.lastResult = result;
    }

    public static LastMessageResult getLastResult(WeShopMessageLastListView view) {
        return view.lastResult;
    }

    /**
     * A page came in (on a worker thread, or from setData): its rows are added on the UI thread,
     * and the next page may load once they are.
     */
    public static void onLastLoaded(WeShopMessageLastListView view) {
        // Read on the calling thread before the posts, so the new page count holds at once.
        view.pageCount = view.lastResult.pageCount;
        view.uiHandler.post(new MessageListLoader(view));
        // Posted after the row update, and the handler runs posts in order, so loading reads false
        // only once this page's rows are in.
        view.uiHandler.post(() -> view.loading = false);
    }

    public static ArrayList getMessageList(WeShopMessageLastListView view) {
        return view.messageList;
    }

    public static BaseAdapter getMessageAdapter(WeShopMessageLastListView view) {
        return view.messageAdapter;
    }

    public static void setMessageAdapter(WeShopMessageLastListView view, MessageListAdapter adapter) {
        view.messageAdapter = adapter;
    }

    public static ListView getListView(WeShopMessageLastListView view) {
        return view.listView;
    }

    public static View getFooterView(WeShopMessageLastListView view) {
        return view.footerView;
    }

    public static ImageLoader getImageLoader(WeShopMessageLastListView view) {
        return view.activity.imageLoader;
    }
}

/*
 * Shows a chat with one user in pages and wires scrolling, sending and the picture preview to
 * separate listener classes, which reach the view's state through static accessors. bind() keeps
 * the opener's first page both as the conversation and as the latest history result, sets
 * pageIndex to 1 and merges that page. Later pages follow the same order: setHistoryResult, then
 * onHistoryLoaded. Each page's pictures are added to imageItems, so the preview can reach a
 * picture from any page loaded so far. The loading flag, the page index and the first and last
 * times are held here for the listeners.
 */
package cn.ralrotra.client2967037.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ChatImageItem;
import unnamed.DialogDismissListener;
import unnamed.HistoryLoadRunnable;
import unnamed.HistoryRefreshRunnable;
import unnamed.MessageAdapter;
import unnamed.MessageListClickListener;
import unnamed.MessageListRefreshCallback;
import unnamed.MessageListRefreshListener;
import unnamed.MessageListResultCallback;
import unnamed.MessageListResultListener;
import unnamed.MessageListScrollListener;
import unnamed.MessageResult;
import unnamed.MessageSendTarget;

/**
 * A chat with one user (action 240, "&toUID=N"): the latest messages, an older page on reaching
 * the top, sending, and the preview of a message's picture. bind() shows the first page that the
 * opener loaded.
 */
public class WeShopMessageHistroyListView extends LinearLayout {

    public MessageAdapter adapter;

    private BaseActivity activity;
    private MessageResult conversation;
    private MessageResult historyResult;
    private ArrayList messages = new ArrayList();
    /**
     * A CopyOnWriteArrayList lets one thread add a page's pictures while another iterates the
     * collection without a ConcurrentModificationException.
     */
    private Collection<ChatImageItem> imageItems = new CopyOnWriteArrayList<ChatImageItem>();
    /**
     * Bound to the main looper, so page merges posted to it run on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Minute precision with Locale.US, independent of the device's language.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private boolean loading;
    private int pageIndex;
    private int pageCount;
    private String firstTime;
    private String lastTime;
    private Runnable loadRunnable;
    private MessageListRefreshCallback refreshCallback;
    private ListView listView;
    private EditText input;
    private View previewPanel;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this);
        listView = findViewById(R.id.message_list);
        input = findViewById(R.id.message_input);
        previewPanel = findViewById(R.id.message_preview);
    }

    public void bind(BaseActivity activity, MessageResult result, ActionItem item) {
        this.activity = activity;
        conversation = result;
        // Created once per bind and handed out by getLoadRunnable, so the same runnable can be
        // used for every page.
        loadRunnable = new HistoryLoadRunnable(this);
        refreshCallback = new MessageListRefreshListener(this);
        MessageListResultCallback resultCallback = new MessageListResultListener(this);
        // Only the result code goes on; the request code and the data are dropped.
        activity.addActivityResultListener((requestCode, resultCode, data) -> resultCallback.onResult(resultCode));
        listView.setOnScrollListener(new MessageListScrollListener(this));
        findViewById(R.id.message_send).setOnClickListener(new MessageSendTarget(this));
        previewPanel.setOnClickListener(new MessageListClickListener(this));
        // The first page is page 1; incrementPageIndex moves on from there.
        pageIndex = 1;
        // Stores the page and its pictures before the merge is posted in the next step.
        setHistoryResult(this, result);
        onHistoryLoaded(this);
    }

    /** The typed message. */
    public String getMessage() {
        return input.getText().toString();
    }

    public void setMessage(String message) {
        input.setText(message);
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
        return view.activity;
    }

    public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new DialogDismissListener(view)).show();
    }

    public static Handler getUiHandler(WeShopMessageHistroyListView view) {
        return view.uiHandler;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view) {
        return view.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView view, boolean loading) {
        view.loading = loading;
    }

    public static int getPageIndex(WeShopMessageHistroyListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopMessageHistroyListView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static void incrementPageIndex(WeShopMessageHistroyListView view) {
        view.pageIndex++;
    }

    public static int getPageCount(WeShopMessageHistroyListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopMessageHistroyListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
        return view.loadRunnable;
    }

    /** The page last loaded; the pictures of each page are kept for the preview. */
    public static void setHistoryResult(WeShopMessageHistroyListView view, MessageResult result) {
        view.historyResult = result;
        // addAll appends to one shared collection. A picture from page 1 stays after page 2 loads,
        // and a picture that appears in two pages is kept twice.
        view.imageItems.addAll(result.images);
    }

    public static MessageResult getHistoryResult(WeShopMessageHistroyListView view) {
        return view.historyResult;
    }

    /** A page came in (on a worker thread, or from bind): it is merged on the UI thread. */
    public static void onHistoryLoaded(WeShopMessageHistroyListView view) {
        // The merge is posted, but the refresh callback runs at once on the calling thread. Even
        // when called from the UI thread, the callback therefore runs before the posted merge.
        view.uiHandler.post(new HistoryRefreshRunnable(view));
        view.refreshCallback.onRefresh();
    }

    public static MessageResult getConversation(WeShopMessageHistroyListView view) {
        return view.conversation;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView view) {
        return view.messages;
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
        return view.dateFormat;
    }

    public static String getFirstTime(WeShopMessageHistroyListView view) {
        return view.firstTime;
    }

    public static void setFirstTime(WeShopMessageHistroyListView view, String time) {
        view.firstTime = time;
    }

    public static String getLastTime(WeShopMessageHistroyListView view) {
        return view.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView view, String time) {
        view.lastTime = time;
    }

    public static ListView getListView(WeShopMessageHistroyListView view) {
        return view.listView;
    }

    /** The message input: getMessage() and setMessage(String). */
    public static WeShopMessageHistroyListView getMessageInput(WeShopMessageHistroyListView view) {
        return view;
    }

    public static Collection<ChatImageItem> getImageItems(WeShopMessageHistroyListView view) {
        return view.imageItems;
    }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView view) {
        // Looked up on every call rather than cached; the title, detail, close and icon getters
        // below work the same way.
        return view.findViewById(R.id.message_preview_image);
    }

    public static TextView getPreviewTitle(WeShopMessageHistroyListView view) {
        return view.findViewById(R.id.message_preview_title);
    }

    public static TextView getPreviewDetail(WeShopMessageHistroyListView view) {
        return view.findViewById(R.id.message_preview_detail);
    }

    public static View getPreviewPanel(WeShopMessageHistroyListView view) {
        return view.previewPanel;
    }

    public static View getCloseButton(WeShopMessageHistroyListView view) {
        return view.findViewById(R.id.message_preview_close);
    }

    public static View getRotateIcon(WeShopMessageHistroyListView view) {
        return view.findViewById(R.id.message_preview_icon);
    }
}

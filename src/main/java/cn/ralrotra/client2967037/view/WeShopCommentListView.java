/*
 * Inflates a paged list and an input box, hands the comments list to a CommentAdapter, and loads
 * pages of comments on worker threads. load fetches page 1. loadMore raises currentPage and starts
 * a CommentLoadTask. updateCommentList goes back to page 1 with refresh set and starts a
 * CommentRefreshTask. Incoming pages are applied on the main thread through postResultUpdate.
 * Sending runs a CommentSendTask on a new thread, and the reply prefix and ids it needs are kept
 * here. Helper classes reach the private fields through the static accessors.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.PagedListView;
import unnamed.ActionItem;
import unnamed.AdapterHost;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentDialogDismissListener;
import unnamed.CommentItem;
import unnamed.CommentListApplyTask;
import unnamed.CommentListResult;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentListReloadRunnable;
import unnamed.CommentSendTask;
import unnamed.LoadingDialog;

/**
 * All comments of a product ("&ItemId=N&ShopId=M"), 20 a page, more at the end of the list, with
 * a box to post a comment or a reply. Type 222 is the approval list: each row shows its approval
 * count and a button to approve it. Coming back from a finished review (result 222) reloads it.
 */
public class WeShopCommentListView extends LinearLayout implements AdapterHost {

    private BaseActivity activity;
    private ActionItem actionItem;
    private CommentListResult result;
    /**
     * getComments returns this same instance, never a copy, and load hands it to the adapter.
     */
    private ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    private CommentAdapter commentAdapter;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private PagedListView listView;
    private EditText commentInput;
    /**
     * A 1-based page number that the next load sends.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Set before each load starts. Only setLoading returns it to false, and until then loadMore
     * does nothing.
     */
    private boolean loading;
    /**
     * false for the first load and for loadMore, and true only after updateCommentList.
     */
    private boolean refresh;
    private String replyPrefix;
    private long replyParentId;
    private long replyCommentId;
    /** The toggle that ToggleIconUpdate shows; nothing in the app sends its request. */
    private ImageView toggleIcon;
    private boolean toggled;

    public WeShopCommentListView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_comment_list, this);
        listView = findViewById(R.id.comment_list);
        commentInput = findViewById(R.id.comment_input);
    }

    /** Loads the first page of the comments that the action names. */
    public void load(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        progressDialog = LoadingDialog.create(activity);
        commentAdapter = new CommentAdapter(this, activity, this, comments);
        listView.setAdapter(commentAdapter);
        // Every tap starts a new thread, and nothing here blocks a second tap while a send is
        // still running.
        findViewById(R.id.comment_send).setOnClickListener(view -> new Thread(new CommentSendTask(this)).start());
        activity.addActivityResultListener(new CommentActivityResultListener(this));
        // The page and the loading flag are set before the thread starts. A loadMore that the
        // first rows trigger is then ignored, not run as a second load.
        currentPage = 1;
        loading = true;
        new Thread(new CommentLoadTask(this)).start();
    }

    /** The next page, once the last row shows, unless a page is loading or none follows. */
    @Override
    public void loadMore() {
        // For example, on page 2 with no load running and more pages left, reaching the end sets
        // page 3 and loads it.
        if (!loading && !listView.isLastPage) {
            loading = true;
            refresh = false;
            // The page is raised before the thread starts, so getCurrentPage already returns the
            // new page when the task runs.
            currentPage++;
            new Thread(new CommentLoadTask(this)).start();
        }
    }

    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    public static BaseActivity getBaseActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static AdapterHost getAdapterHost(WeShopCommentListView view) {
        // Returns the view itself, which serves as the adapter's host for loadMore.
        return view;
    }

    public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.commentInput;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopCommentListView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count) {
        view.pageCount = count;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        // Needs load to have run first; until then activity is null.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static PagedListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static Dialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyParentId(WeShopCommentListView view) {
        return view.replyParentId;
    }

    public static void setReplyParentId(WeShopCommentListView view, long id) {
        view.replyParentId = id;
    }

    /** The "@name:" a reply starts with; the reply ids hold while the input still contains it. */
    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static CommentListResult getResult(WeShopCommentListView view) {
        return view.result;
    }

    public static void setResult(WeShopCommentListView view, CommentListResult result) {
        view.result = result;
    }

    public static ImageView getToggleIcon(WeShopCommentListView view) {
        return view.toggleIcon;
    }

    public static boolean isToggled(WeShopCommentListView view) {
        return view.toggled;
    }

    public static Handler getUiHandler(WeShopCommentListView view) {
        return view.uiHandler;
    }

    /** Whether the page that comes in replaces the list (a reload) rather than extends it. */
    public static boolean isRefresh(WeShopCommentListView view) {
        return view.refresh;
    }

    public static void setLoading(WeShopCommentListView view, boolean loading) {
        view.loading = loading;
    }

    /** Shows the page that came in (on a worker thread) on the UI thread. */
    public static void postResultUpdate(WeShopCommentListView view) {
        // The page arrives on a worker thread, so applying it is posted to the main looper.
        view.uiHandler.post(new CommentListApplyTask(view));
    }

    /** Reloads the list once the activity result that asks for it has been handled. */
    public static void reloadComments(WeShopCommentListView view) {
        view.uiHandler.post(new CommentListReloadRunnable(view));
    }

    /** Loads the first page again in place of the list. */
    public static void updateCommentList(WeShopCommentListView view) {
        // refresh, the page number and the list's isLastPage are all reset before the thread
        // starts. Resetting isLastPage lets loadMore page again after a reload. The loading flag
        // is not set here.
        view.refresh = true;
        view.currentPage = 1;
        view.listView.isLastPage = false;
        new Thread(new CommentRefreshTask(view)).start();
    }

    public static void showMessageDialog(WeShopCommentListView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new CommentDialogDismissListener(view)).show();
    }
}

/*
 * Shows an action's content list a page at a time. The constructor builds the list and a hidden
 * loading text, registers refresh and reload callbacks with the activity, and starts the shared
 * load task. The loader, scroll listener and ListUpdater share this view's paging state through
 * the static accessors: the current and total page, the last index, and the loading, refresh and
 * refreshing flags. reloadList restarts from page 1, showEmptyState posts the rows to the UI
 * thread, and showStatus shows a failed reply as a dialog.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListRefreshCallback;
import unnamed.CListReloadCallback;
import unnamed.CListResult;
import unnamed.CListScrollListener;
import unnamed.EditNumResult;
import unnamed.FormEntry;
import unnamed.ItemClickListener;
import unnamed.ListLoader;
import unnamed.ListUpdater;

/**
 * A content list of whole rows: the entries of an action's list (or, when it has none, its blocks),
 * page by page as the user scrolls to the end.
 */
public class CListFullView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Bound to the looper of the thread that builds the view, so ListUpdater runs there.
     */
    private Handler handler = new Handler();
    private ListView listView;
    private View loadingView;
    private String query;
    private CListResult result;
    /**
     * Raw row lists that the loader and updater fill through their getters.
     */
    private ArrayList pictureItems = new ArrayList();
    private ArrayList blockItems = new ArrayList();
    /**
     * Starts at 1, is raised by nextPage and is reset to 1 by reloadList; totalPages comes from
     * each successful reply.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Reset to -1 by reloadList.
     */
    private int lastIndex = -1;
    private boolean loading;
    /** The next reply replaces the rows instead of adding to them. */
    private boolean refresh;
    /** The reply to the first load or a reload has not come yet. */
    private boolean refreshing = true;
    /**
     * One runnable serves every load: the first, each next page and each reload.
     */
    private Runnable loadTask = new ListLoader(this);

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // The query is built once from the item and reused for every page.
        query = ApiClient.listQuery(item);
        listView = new ListView(activity);
        listView.setOnScrollListener(new CListScrollListener(this));
        // A row, an entry or a block, opens its action.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Every row is a FormEntry; a row with no action does nothing when clicked.
            ActionItem action = ((FormEntry) parent.getItemAtPosition(position)).action;
            if (action != null) {
                ActionLauncher.launch(activity, action, null);
            }
        });
        // A height of 0 with weight 1 lets the list fill the space above the loading text.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView loadingText = new TextView(activity);
        loadingText.setText(R.string.loading);
        loadingText.setVisibility(GONE);
        loadingView = loadingText;
        addView(loadingView);
        activity.refreshCallback = new CListRefreshCallback(this);
        activity.reloadCallback = new CListReloadCallback(this);
        // Because refreshing starts true, reloadList does nothing until the first reply clears it
        // through setRefreshing.
        new Thread(loadTask).start();
    }

    /** Loads the first page again in place of the rows, unless a reload runs. */
    public static void reloadList(CListFullView view) {
        // For example, a reload during the first load, or during another reload, is dropped.
        if (view.refreshing) {
            return;
        }
        view.refreshing = true;
        // With refresh set, the next reply replaces the rows; page 1 and index -1 restart the
        // paging.
        view.refresh = true;
        view.currentPage = 1;
        view.lastIndex = -1;
        new Thread(view.loadTask).start();
    }

    /** The rows were updated, or the screen shows again: the activity learns what the list shows. */
    public static void finishUpdate(CListFullView view) {
        if (view.result != null) {
            view.activity.onPageLoaded(view.result);
        }
    }

    /** The reply succeeded: its page count is kept and its rows are shown on the UI thread. */
    public static void showEmptyState(CListFullView view) {
        // Reads the result, so setResult must come first; the rows are then shown through a post.
        view.totalPages = view.result.totalPages;
        view.handler.post(new ListUpdater(view));
    }

    /** Shows a failed status: its message, its actions and, unless it is final, a retry row. */
    public void showStatus(EditNumResult status) {
        // Clears the loading state first, so that a retry from the dialog can start a new load.
        loading = false;
        loadingView.setVisibility(GONE);
        CharSequence[] items = statusItems(activity, status);
        // The listener receives the same rows, so it can tell actions from the retry row by
        // position.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemClickListener(this, status, items)).show();
    }

    /** The rows of a failed status's dialog: the titles of its actions, then retry unless it is final. */
    public static CharSequence[] statusItems(Context context, EditNumResult status) {
        ArrayList<CharSequence> items = new ArrayList<CharSequence>();
        for (ActionItem action : status.actions) {
            items.add(action.title);
        }
        // For example, two actions with an incomplete status give three rows, with retry at index
        // 2.
        if (!status.complete) {
            items.add(context.getString(R.string.loadingDataRetry));
        }
        return items.toArray(new CharSequence[0]);
    }

    public static void nextPage(CListFullView view) {
        view.currentPage++;
    }

    public static int getCurrentPage(CListFullView view) {
        return view.currentPage;
    }

    public static int getTotalPages(CListFullView view) {
        return view.totalPages;
    }

    public static int getLastIndex(CListFullView view) {
        return view.lastIndex;
    }

    public static void setLastIndex(CListFullView view, int lastIndex) {
        view.lastIndex = lastIndex;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static boolean isRefresh(CListFullView view) {
        return view.refresh;
    }

    public static void setRefresh(CListFullView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static void setRefreshing(CListFullView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static View getLoadingView(CListFullView view) {
        return view.loadingView;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static Activity getActivity(CListFullView view) {
        return view.activity;
    }

    public static Handler getHandler(CListFullView view) {
        return view.handler;
    }

    public static String getApiUrl(CListFullView view) {
        return "/content/WsCList";
    }

    public static String getQueryParams(CListFullView view) {
        return view.query;
    }

    public static CListResult getResult(CListFullView view) {
        return view.result;
    }

    public static void setResult(CListFullView view, CListResult result) {
        view.result = result;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static LayoutInflater getInflater(CListFullView view) {
        return view.activity.getLayoutInflater();
    }

    public static ArrayList getPictureItems(CListFullView view) {
        return view.pictureItems;
    }

    public static ArrayList getBlockItems(CListFullView view) {
        return view.blockItems;
    }
}

/*
 * Shows a content list as a three-column grid under a list of the list's actions, fetching pages
 * on a background thread. The constructor builds both lists and hands refresh and reload callbacks
 * to the activity. It then shows the loading dialog and starts `fetchRunnable`. A successful reply
 * goes through onFetchSucceeded, which posts a GridLoadRunnable to the UI thread. `reload` starts
 * again at page 1, and is refused while `fetchPending` is set. Helper listeners and runnables
 * reach the shared paging, entry and selection state through the static accessors.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListResult;
import unnamed.EditNumResult;
import unnamed.GridDialogClickListener;
import unnamed.GridFetchRunnable;
import unnamed.GridItemSelectionListener;
import unnamed.GridLoadRunnable;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.GridTextAdapter;
import unnamed.GridTouchListener;
import unnamed.GridUpdateCallback;
import unnamed.LoadingDialog;

/**
 * A content list as a grid: the list's actions above, and its entries (or, when it has none, its
 * blocks) in three columns, page by page as the user scrolls to the end. A block loads its own
 * entries; an entry or an action opens.
 */
public class CListGridView extends LinearLayout {

    private BaseActivity activity;
    private Handler handler = new Handler();
    private ActionItem request;
    private String query;
    /**
     * The latest reply. onFetchSucceeded reads its totalPages, so setPageData must run before it.
     */
    private CListResult pageData;
    private ArrayList formEntries = new ArrayList();
    private ArrayList blockEntries = new ArrayList();
    protected ArrayList actions = new ArrayList();
    protected ListView actionList;
    private GridView gridView;
    private Dialog loadingDialog;
    /**
     * One grid cell's side: a third of the screen width.
     */
    private int imageSize;
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 means no scroll position has been recorded yet. `reload` resets it to -1.
     */
    private int lastFirstVisible = -1;
    /**
     * -1 means no action is selected, which is also what indexOf returns for an action that is not
     * in the list.
     */
    private int selectedIndex = -1;
    private ActionItem selectedAction;
    /** The next page replaces the entries instead of adding to them. */
    private boolean clearOnLoad;
    /**
     * Set while a page is being fetched; showActionDialog clears it when a failed status arrives.
     */
    private boolean fetching;
    /** The reply to the first load or a reload has not come yet. */
    private boolean fetchPending = true;
    /**
     * A single runnable serves the first load and every reload, each started on a new thread.
     */
    private Runnable fetchRunnable = new GridFetchRunnable(this);

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        // Its own request: a tapped block's id goes there, and the action still shows the blocks
        request = new ActionItem();
        request.blockId = item.blockId;
        // Built once from the caller's item and reused for every page.
        query = ApiClient.listQuery(item);
        // For example, a 1080-pixel screen gives 360-pixel cells; integer division drops any
        // remainder.
        imageSize = activity.screenWidth / 3;
        actionList = new ListView(activity);
        addView(actionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This is called from the constructor, before subclass fields are set, so an override may
        // use only its argument and the enclosing instance.
        gridView = newGridView(activity);
        gridView.setNumColumns(3);
        gridView.setOnScrollListener(new GridScrollListener(this));
        gridView.setOnItemSelectedListener(new GridItemSelectionListener(this));
        gridView.setOnTouchListener(new GridTouchListener(this));
        // A height of 0 with weight 1 lets the grid take the room the action list leaves.
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingDialog = LoadingDialog.create(activity);
        // Stored on the activity, replacing any callbacks an earlier view set there.
        activity.refreshCallback = new GridReloadCallback(this);
        activity.reloadCallback = new GridUpdateCallback(this);
        // The dialog is shown before the fetch thread starts, so it covers the whole first load.
        loadingDialog.show();
        new Thread(fetchRunnable).start();
    }

    /** The grid of the entries and blocks. */
    protected GridView newGridView(BaseActivity activity) {
        return new GridView(activity);
    }

    /** Shows the actions of a first page. */
    public void initActions(ArrayList list) {
        // The adapter is given this very list object, which lets updateActions change it in place.
        actions = new ArrayList(list);
        actionList.setAdapter(new GridTextAdapter(this, actions));
    }

    /** Shows the actions of a later page. */
    public static void updateActions(CListGridView view, ArrayList list) {
        // Changes the list in place, because it is the list the adapter holds. initActions must
        // have run first, or the adapter is null and the call fails.
        view.actions.clear();
        view.actions.addAll(list);
        ((BaseAdapter) view.actionList.getAdapter()).notifyDataSetChanged();
    }

    /** Shows a failed status: its message, its actions and, unless it is final, a retry row. */
    public void showActionDialog(BaseActivity activity, EditNumResult status) {
        // Loading is over once a status arrives, so the dialog is dismissed and `fetching` is
        // cleared before the choices show.
        loadingDialog.dismiss();
        fetching = false;
        // The rows are built by CListFullView's helper from the status.
        CharSequence[] items = CListFullView.statusItems(activity, status);
        new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new GridDialogClickListener(this, status, activity, items)).show();
    }

    /** The reply succeeded: its page count is kept and the grid is updated on the UI thread. */
    public static void onFetchSucceeded(CListGridView view) {
        // The total is taken from every reply, so the scroll check sees the current count.
        view.pageCount = view.pageData.totalPages;
        view.handler.post(new GridLoadRunnable(view));
    }

    /** Loads the first page again in place of the entries, unless a reload runs. */
    public static void reload(CListGridView view) {
        // A first load or reload is still waiting, so returning keeps two fetches from running at
        // once.
        if (view.fetchPending) {
            return;
        }
        view.fetchPending = true;
        view.page = 1;
        // Reset so the first scroll after the reload counts as a new position.
        view.lastFirstVisible = -1;
        // Makes the reply replace the entries instead of adding to them.
        view.clearOnLoad = true;
        view.loadingDialog.show();
        new Thread(view.fetchRunnable).start();
    }

    /** Marks the action as the selected one, for its row's colour. */
    public static void setSelectedAction(CListGridView view, ActionItem action) {
        view.selectedAction = action;
        // Gives -1 if the action is not in the current list. The notify call redraws the rows, so
        // the selected colour moves to the new row.
        view.selectedIndex = view.actions.indexOf(action);
        ((BaseAdapter) view.actionList.getAdapter()).notifyDataSetChanged();
    }

    public static void openSelectedAction(CListGridView view) {
        // Opens the action last passed to setSelectedAction, with null as the third argument.
        ActionLauncher.launch(view.activity, view.selectedAction, null);
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static Handler getHandler(CListGridView view) {
        return view.handler;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static int getImageSize(CListGridView view) {
        return view.imageSize;
    }

    public static Dialog getLoadingDialog(CListGridView view) {
        return view.loadingDialog;
    }

    public static Runnable getFetchRunnable(CListGridView view) {
        return view.fetchRunnable;
    }

    public static ActionItem getRequest(CListGridView view) {
        return view.request;
    }

    public static String getQuery(CListGridView view) {
        return view.query;
    }

    public static CListResult getPageData(CListGridView view) {
        return view.pageData;
    }

    public static void setPageData(CListGridView view, CListResult pageData) {
        view.pageData = pageData;
    }

    public static ArrayList getFormEntries(CListGridView view) {
        return view.formEntries;
    }

    public static ArrayList getBlockEntries(CListGridView view) {
        return view.blockEntries;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static void setPage(CListGridView view, int page) {
        view.page = page;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    public static void nextPage(CListGridView view) {
        // No bound is checked here; callers compare the page with getPageCount.
        view.page++;
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridView view, int lastFirstVisible) {
        view.lastFirstVisible = lastFirstVisible;
    }

    public static boolean isClearOnLoad(CListGridView view) {
        return view.clearOnLoad;
    }

    public static void setClearOnLoad(CListGridView view, boolean clearOnLoad) {
        view.clearOnLoad = clearOnLoad;
    }

    public static boolean isFetching(CListGridView view) {
        return view.fetching;
    }

    public static void setFetching(CListGridView view, boolean fetching) {
        view.fetching = fetching;
    }

    public static void setFetchPending(CListGridView view, boolean fetchPending) {
        view.fetchPending = fetchPending;
    }
}

/*
 * Shows a paged content list in an adapter view, with a header line, an empty-list line and a
 * progress dialog above it. The public constructor uses a Gallery, shows the dialog and starts
 * `loader` on a new thread. A successful reply goes through onLoaded, which posts a
 * GalleryLoadTask to the UI thread through `handler`. `update` starts again from page 1, and
 * `initialLoad` lets only one first load or reload wait at a time. The static accessors let the
 * helper tasks and listeners read and change the shared paging, loading and picture state.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.GalleryCallback;
import unnamed.GalleryFetchTask;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshListener;
import unnamed.GallerySelectionListener;
import unnamed.GalleryState;
import unnamed.ListResult;
import unnamed.LoadingDialog;

/**
 * A content list as a gallery: its header above its pictures side by side; the next page loads
 * when the last picture is reached, and a tapped picture opens its default action.
 */
public class CListGalleryView extends LinearLayout {

    /**
     * Created on the thread that builds the view, so runnables posted to it from a loader thread
     * run on that thread and can touch the widgets there.
     */
    public Handler handler = new Handler();
    private BaseActivity activity;
    private TextView headerView;
    private TextView emptyView;
    private AdapterView adapterView;
    /** A row below the pictures while the next page loads, or null. */
    protected View footerView;
    private ArrayList pictures = new ArrayList();
    private ArrayList gridItems = new ArrayList();
    /**
     * A single Runnable serves every fetch: the public constructor and `update` each start it on a
     * new thread.
     */
    private Runnable loader = new GalleryFetchTask(this);
    private Dialog progressDialog;
    private String requestPath;
    private String requestParam;
    /**
     * The latest reply. onLoaded reads its page count, so it must be set through setState or
     * showFirstPage before onLoaded runs.
     */
    private GalleryState state;
    private int page = 1;
    private int pageCount = 1;
    private boolean loading;
    /** The next page replaces the pictures instead of adding to them. */
    private boolean refresh = true;
    /** The reply to the first load or a reload has not come yet. */
    private boolean initialLoad = true;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        // Fixes the request path and builds the query from the item. The protected constructor
        // alone starts no load, so subclasses that use it must supply their first page.
        this(activity, "/content/WsCList", ApiClient.listQuery(item), new Gallery(activity));
        // The dialog is shown before the thread starts, so it stays up for the whole fetch.
        progressDialog.show();
        new Thread(loader).start();
    }

    /** A list of the pictures at the request path, shown in the adapter view. */
    protected CListGalleryView(BaseActivity activity, String requestPath, String requestParam, AdapterView adapterView) {
        super(activity);
        this.activity = activity;
        this.requestPath = requestPath;
        this.requestParam = requestParam;
        this.adapterView = adapterView;
        setOrientation(VERTICAL);
        headerView = new TextView(activity);
        headerView.setVisibility(GONE);
        addView(headerView);
        emptyView = new TextView(activity);
        emptyView.setText(R.string.list_empty);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        adapterView.setOnItemClickListener(new GalleryItemClickListener(this));
        // A height of 0 with weight 1 gives the adapter view whatever room the header and empty
        // line leave.
        addView(adapterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        progressDialog = LoadingDialog.create(activity);
        // These callbacks are stored on the activity, so a later list view built on the same
        // activity replaces them.
        activity.refreshCallback = new GalleryRefreshListener(this);
        activity.reloadCallback = new GalleryCallback(this);
    }

    /** Shows a first page that was loaded for the view; later pages use these parameters. */
    protected void showFirstPage(String requestParam, GalleryState state) {
        this.requestParam = requestParam;
        this.state = state;
        // `update` returns early while `initialLoad` is true, so clearing it here lets a later
        // reload run.
        initialLoad = false;
        pageCount = state.paging.totalPages;
        // Runs the load task on the calling thread, whereas onLoaded posts the same task to
        // `handler`.
        new GalleryLoadTask(this).run();
    }

    /** The reply succeeded: its page count is kept and its pictures are shown on the UI thread. */
    public static void onLoaded(CListGalleryView view) {
        // The total is taken from every reply, so later next-page checks see the current count.
        view.pageCount = view.state.paging.totalPages;
        // The selection listener is set only on page 1 and only for a Gallery, so it is installed
        // once per load sequence. The ListView form gets its scroll listener instead.
        if (view.page == 1 && view.adapterView instanceof Gallery) {
            view.adapterView.setOnItemSelectedListener(new GallerySelectionListener(view, view.state));
        }
        view.handler.post(new GalleryLoadTask(view));
    }

    /** Loads the first page again in place of the pictures, unless a reload runs. */
    public static void update(CListGalleryView view) {
        // A first load or reload is still waiting, so returning here keeps two fetches from
        // running at once.
        if (view.initialLoad) {
            return;
        }
        view.initialLoad = true;
        view.page = 1;
        // With `refresh` set, the reply replaces the pictures instead of adding to them.
        view.refresh = true;
        view.progressDialog.show();
        new Thread(view.loader).start();
    }

    /** Shows a failed status with its message. */
    public void showError(BaseActivity activity, ListResult status) {
        // Clears the loading flag and hides any footer before the message shows.
        setLoading(this, false);
        ActionLauncher.showMessage(activity, status.message, status);
    }

    /** Shows the header over a list that has no pictures. */
    public void showEmptyView(String header) {
        // setHeader hides the empty line, so it is made visible only after that call.
        setHeader(this, header);
        emptyView.setVisibility(VISIBLE);
    }

    public static void setHeader(CListGalleryView view, String header) {
        view.headerView.setText(header);
        // An empty header hides its row. The header must not be null, since `equals` is called on
        // it.
        view.headerView.setVisibility(header.equals("") ? GONE : VISIBLE);
        view.emptyView.setVisibility(GONE);
    }

    public static void setLoading(CListGalleryView view, boolean loading) {
        view.loading = loading;
        if (!loading && view.footerView != null) {
            // Posted to `handler`, so this can be called from the loader thread. The gallery form
            // has no footer, so it is null there.
            view.handler.post(() -> view.footerView.setVisibility(GONE));
        }
    }

    public static boolean isLoading(CListGalleryView view) {
        return view.loading;
    }

    public static boolean isRefresh(CListGalleryView view) {
        return view.refresh;
    }

    public static void setRefresh(CListGalleryView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static void setInitialLoad(CListGalleryView view, boolean initialLoad) {
        view.initialLoad = initialLoad;
    }

    public static BaseActivity getActivity(CListGalleryView view) {
        return view.activity;
    }

    public static AdapterView getAdapterView(CListGalleryView view) {
        return view.adapterView;
    }

    public static ArrayList getPictures(CListGalleryView view) {
        return view.pictures;
    }

    public static ArrayList getGridItems(CListGalleryView view) {
        return view.gridItems;
    }

    public static Runnable getLoader(CListGalleryView view) {
        return view.loader;
    }

    public static Dialog getProgressDialog(CListGalleryView view) {
        return view.progressDialog;
    }

    public static int getPage(CListGalleryView view) {
        return view.page;
    }

    public static int getPageCount(CListGalleryView view) {
        return view.pageCount;
    }

    public static void nextPage(CListGalleryView view) {
        // No bound is checked here; callers compare the page with getPageCount themselves.
        view.page++;
    }

    public static String getRequestPath(CListGalleryView view) {
        return view.requestPath;
    }

    public static String getRequestParam(CListGalleryView view) {
        return view.requestParam;
    }

    public static GalleryState getState(CListGalleryView view) {
        return view.state;
    }

    public static void setState(CListGalleryView view, GalleryState state) {
        view.state = state;
    }
}

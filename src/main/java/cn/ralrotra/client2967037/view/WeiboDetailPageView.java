/*
 * Builds a post's page in code inside a scroll view: the title and info lines, a WebView body, up
 * to two tab buttons and one ListView whose adapter switches with the tab. reload resets both row
 * lists and starts two worker runnables, one for the HTML body and one for the next page of a
 * list; renderHtml puts the body on screen from any thread. Each list keeps its own page counter,
 * so paging one never moves the other. The static getters and setters expose the page's state,
 * counters and adapters to other classes. Because the ListView sits inside a ScrollView, its
 * height is set to the sum of its rows, as onClick does after switching tabs.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.DetailListResult;
import unnamed.EditNumResult;
import unnamed.HtmlLoadRunnable;
import unnamed.HtmlPageInfo;
import unnamed.ItemMenuDialogListener;
import unnamed.ListEntry;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PageLoadRunnable;
import unnamed.ServerConfig;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;

/**
 * A post's page: its title and info line, its HTML body loaded on its own, and up to two lists of
 * rows (comments, reposts) under tabs, each loaded a page at a time through its "more" row.
 */
public class WeiboDetailPageView extends ScrollView implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** A list's rows; the last is a {@link LoadMoreItem} while the server has more. */
    public static final class RowAdapter extends BaseAdapter {
        /**
         * Changed directly, as reload does, followed by notifyDataSetChanged so the list redraws.
         */
        public List<ListEntry> items = new ArrayList<ListEntry>();

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * The position serves as the id; rows carry no ids of their own.
         */
        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when it is a TextView, and otherwise makes a new one.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            ListEntry entry = items.get(position);
            // An empty text shows the title alone; title "Nice" with text "ok" shows "Nice: ok".
            row.setText(entry.text.equals("") ? entry.title : entry.title + ": " + entry.text);
            // The padding is in pixels, not dp.
            row.setPadding(16, 16, 16, 16);
            return row;
        }
    }

    private BaseActivity activity;
    private ActionItem request;
    /** The page as opened, with its lists; result is its body as loaded last. */
    private HtmlPageInfo page;
    private HtmlPageInfo result;
    private DetailListResult resultHolder;
    private boolean loading;
    /** The list shown: 1 or 2. */
    private int mode = 1;
    /**
     * One page counter per list; reload sets both back to 1.
     */
    private int firstPage = 1;
    private int secondPage = 1;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private WebView body;
    private ListView listView;
    /**
     * adapter holds the first list and secondAdapter the second; the ListView shows one of them at
     * a time.
     */
    private RowAdapter adapter = new RowAdapter();
    private RowAdapter secondAdapter = new RowAdapter();
    /**
     * Created once with the view; each load starts the same instance on a new thread.
     */
    private Runnable htmlLoader = new HtmlLoadRunnable(this);
    private Runnable pageLoader = new PageLoadRunnable(this);

    public WeiboDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        this.activity = activity;
        request = item;
        this.page = page;
        // result starts as the opened page, so getResult has a page before the body has loaded.
        result = page;
        // Created before reload, which shows it at the end of init.
        progressDialog = LoadingDialog.create(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
        for (String text : new String[] { page.title, page.info }) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setPadding(16, 8, 16, 8);
            content.addView(view);
        }
        body = new WebView(activity);
        content.addView(body);
        LinearLayout tabs = new LinearLayout(activity);
        content.addView(tabs);
        // At most two tabs, even if the page has more lists. Tab i gets tag i + 1, the mode that
        // onClick reads.
        for (int i = 0; i < page.lists.size() && i < 2; i++) {
            Button tab = new Button(activity);
            tab.setText(page.lists.get(i).title);
            tab.setTag(i + 1);
            tab.setOnClickListener(this);
            tabs.addView(tab);
        }
        listView = new ListView(activity);
        // Starts on adapter, matching the initial mode 1.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        content.addView(listView);
        // Replaces the activity's callbacks, so the activity's refresh and reload now call into
        // this page.
        activity.refreshCallback = new WeiboDetailRefreshCallback(this);
        activity.reloadCallback = new WeiboDetailReloadCallback(this);
        // Comes last because it needs the adapters, the dialog and the list to exist.
        reload(this, activity);
    }

    /** Starts again: both lists back to their "more" row, then the body and the shown list load. */
    public static void reload(WeiboDetailPageView view, BaseActivity activity) {
        // Each list goes back to a single "more" row, so both start again from page 1 with only
        // that row.
        for (RowAdapter rows : new RowAdapter[] { view.adapter, view.secondAdapter }) {
            rows.items.clear();
            rows.items.add(new LoadMoreItem(activity.getString(R.string.more_btn_text)));
            rows.notifyDataSetChanged();
        }
        view.firstPage = 1;
        view.secondPage = 1;
        // The dialog shows before the two loads start. They run in parallel, so either may finish
        // first.
        view.progressDialog.show();
        new Thread(view.htmlLoader).start();
        new Thread(view.pageLoader).start();
    }

    /** A tab shows its list. */
    @Override
    public void onClick(View tab) {
        // The tag is the boxed int set in init: 1 for the first list, 2 for the second.
        mode = (Integer) tab.getTag();
        listView.setAdapter(mode == 1 ? adapter : secondAdapter);
        // The new adapter may have a different number of rows, so the list's height inside the
        // scroll view is measured again.
        setListViewHeightBasedOnChildren(listView);
    }

    /** The "more" row loads the shown list's next page. */
    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // Only the "more" row starts a load; taps on other rows do nothing here.
        if (parent.getItemAtPosition(position) instanceof LoadMoreItem) {
            progressDialog.show();
            // The same pageLoader runs again on a new thread; getQuery returns the query of
            // whichever list is shown at that moment.
            new Thread(pageLoader).start();
        }
    }

    /** A failed status: its message, with its actions and, unless complete, a retry. */
    public void showResult(BaseActivity activity, EditNumResult status) {
        int count = status.actions.size();
        // One slot per action, plus one for retry when the status is not complete: two actions
        // with complete false give three items, with retry at index 2.
        CharSequence[] items = new CharSequence[status.complete ? count : count + 1];
        for (int i = 0; i < count; i++) {
            items[i] = status.actions.get(i).title;
        }
        if (!status.complete) {
            items[count] = activity.getString(R.string.result_retry);
        }
        // The listener receives the status and the same items array, so a tapped index refers into
        // both.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemMenuDialogListener(this, status, activity, items))
                .setNegativeButton(R.string.result_cancel, null).show();
    }

    /** Makes a list inside this scrolling page as tall as all its rows. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        ListAdapter rows = list.getAdapter();
        int height = 0;
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built fresh through the adapter rather than taken from the list, so rows
            // that are off screen count too.
            View row = rows.getView(i, null, list);
            // measure(0, 0) passes unspecified measure specs, so each row reports its natural
            // height.
            row.measure(0, 0);
            // A divider is added after every row, the last included: three rows of 48 px with a 2
            // px divider give 150 px.
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /** Shows the body; callers may be off the UI thread. */
    public static void renderHtml(final WeiboDetailPageView view, final BaseActivity activity, final String html) {
        // Posted to the main handler because the WebView must be used on the UI thread.
        view.handler.post(new Runnable() {
            public void run() {
                // The server root as base URL lets relative links and images in the body resolve
                // against the server.
                view.body.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, "/"), html, "text/html", "utf-8", null);
            }
        });
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getRequest(WeiboDetailPageView view) {
        return view.request;
    }

    /** The shown list's query. */
    public static String getQuery(WeiboDetailPageView view) {
        // mode is 1 or 2, so this picks list 0 or 1 of the page as opened; the query comes from
        // page, not from result.
        return view.page.lists.get(view.mode - 1).actionParam;
    }

    public static HtmlPageInfo getResult(WeiboDetailPageView view) {
        return view.result;
    }

    public static void setResult(WeiboDetailPageView view, HtmlPageInfo result) {
        view.result = result;
    }

    public static DetailListResult getResultHolder(WeiboDetailPageView view) {
        return view.resultHolder;
    }

    public static void setResultHolder(WeiboDetailPageView view, DetailListResult resultHolder) {
        view.resultHolder = resultHolder;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static int getMode(WeiboDetailPageView view) {
        return view.mode;
    }

    public static int getFirstPage(WeiboDetailPageView view) {
        return view.firstPage;
    }

    public static void setFirstPage(WeiboDetailPageView view, int page) {
        view.firstPage = page;
    }

    public static int getSecondPage(WeiboDetailPageView view) {
        return view.secondPage;
    }

    public static void setSecondPage(WeiboDetailPageView view, int page) {
        view.secondPage = page;
    }

    public static RowAdapter getAdapter(WeiboDetailPageView view) {
        return view.adapter;
    }

    public static RowAdapter getSecondAdapter(WeiboDetailPageView view) {
        return view.secondAdapter;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getPageLoader(WeiboDetailPageView view) {
        return view.pageLoader;
    }

    public static Runnable getHtmlLoader(WeiboDetailPageView view) {
        return view.htmlLoader;
    }
}

/*
 * Builds a vertical page from an HtmlPageInfo: a text row each for a non-empty title and info
 * line, then a WebView for the HTML body that takes the height left over. init fills the page,
 * keeps its orgUrl, puts a ContentShowMenuHelper on the activity and asks the activity to rebuild
 * its options menu. reloadMenu adds a single item whose click opens originalUrl with an
 * ACTION_VIEW intent.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ContentShowMenuHelper;
import unnamed.HtmlPageInfo;
import unnamed.ServerConfig;

/**
 * A plain content page: its title, info line and HTML. Its menu opens the page's original address
 * when it has one.
 */
public class ContentShowView extends LinearLayout implements MenuItem.OnMenuItemClickListener {

    public Menu menu;
    /**
     * Starts as an empty string rather than null. init replaces it with the page's orgUrl.
     */
    public String originalUrl = "";
    BaseActivity activity;

    public ContentShowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        // show also sets the activity field, which addText and onMenuItemClick both read.
        show(activity, page);
        originalUrl = page.orgUrl;
        activity.menuHelper = new ContentShowMenuHelper(this);
        activity.invalidateOptionsMenu();
    }

    /** Adds the page's title, info line and HTML below what the view already holds. */
    void show(BaseActivity activity, HtmlPageInfo page) {
        this.activity = activity;
        addText(page.title, 18);
        addText(page.info, 14);
        WebView body = new WebView(activity);
        // Relative links and images in the HTML resolve against the server base URL for "/".
        body.loadDataWithBaseURL(ServerConfig.getBaseUrl(activity, "/"), page.detail.html, "text/html", "utf-8", null);
        // A height of 0 with weight 1 lets the WebView fill whatever height the text rows leave.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    private void addText(String text, int size) {
        // An empty string adds no row. The text must not be null, because equals is called on it.
        if (!text.equals("")) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextSize(size);
            view.setPadding(16, 8, 16, 8);
            addView(view);
        }
    }

    /** The menu holds "original page" only when the page has an original address. */
    public void reloadMenu(boolean hasOriginal) {
        // menu must already be set. Clearing first keeps repeated calls from stacking a second
        // item.
        menu.clear();
        if (hasOriginal) {
            menu.add(R.string.original_page).setOnMenuItemClickListener(this);
        }
    }

    /**
     * Every item in this menu opens originalUrl. Returning true marks the click as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(originalUrl)));
        return true;
    }
}

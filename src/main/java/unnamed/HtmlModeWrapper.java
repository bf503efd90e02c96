package unnamed;

import android.webkit.WebChromeClient;

import cn.ralrotra.client2967037.HtmlModeActivity;

/**
 * Joins an HtmlModeActivity's page and handles to their listeners: the file chooser and alerts, the
 * touch on the page, and the back and toolbar handles. The listeners reach the activity through
 * parent or outer, which are both this wrapper.
 */
public final class HtmlModeWrapper {

    final HtmlModeActivity activity;
    final HtmlModeWrapper parent = this;
    final HtmlModeWrapper outer = this;

    public HtmlModeWrapper(HtmlModeActivity activity, WebChromeClient oldClient) {
        this.activity = activity;
        activity.webView.setWebChromeClient(new HtmlFileChooserClient(this, oldClient));
        activity.webView.setOnTouchListener(new HtmlTouchListener(this));
        HtmlModeActivity.getBackHandle(activity).setOnTouchListener(new HtmlModeDragListener(this));
        HtmlModeActivity.getToolbarHandle(activity).setOnTouchListener(new HtmlModeBarTouchListener(this));
    }
}

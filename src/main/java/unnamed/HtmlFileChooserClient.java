/*
 * WebChromeClient for the HTML page view that answers the page's file-upload requests and
 * JavaScript alerts through the hosting HtmlModeActivity. Each openFileChooser variant stores the
 * WebView's ValueCallback on the activity and launches a system chooser with request code 1. The
 * activity's result handling must therefore deliver the picked file through that stored callback.
 * Alerts appear as a native dialog that cannot be cancelled and that only has an OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2967037.HtmlModeActivity;
import cn.ralrotra.client2967037.MyWebChromeClient;
import cn.ralrotra.client2967037.R;

final class HtmlFileChooserClient extends MyWebChromeClient {
    private HtmlModeWrapper host = null;

    HtmlFileChooserClient(final HtmlModeWrapper host, final WebChromeClient oldClient) {
        super(oldClient);

        this.host = host;
    }

    /**
     * The three-argument form always replaces any stored callback and limits the picker to images,
     * whatever acceptType or capture the page asked for.
     */
    @Override
    public final void openFileChooser(final ValueCallback uploadFile, final String acceptType, final String capture) {
        HtmlModeActivity.setUploadMessage(this.host.parent.activity, uploadFile);

        final Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.parent.activity.startActivityForResult(Intent.createChooser(intent, this.host.parent.activity.getString(R.string.filechooser_imageonly)), 1);
    }

    /**
     * Same as the three-argument form: it overwrites the pending callback and offers images only.
     */
    @Override
    public final void openFileChooser(final ValueCallback uploadFile, final String acceptType) {
        HtmlModeActivity.setUploadMessage(this.host.parent.activity, uploadFile);

        final Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.parent.activity.startActivityForResult(Intent.createChooser(intent, this.host.parent.activity.getString(R.string.filechooser_imageonly)), 1);
    }

    /**
     * The one-argument form offers any file type, but only when no callback is already pending;
     * otherwise the request is silently ignored.
     */
    @Override
    public final void openFileChooser(final ValueCallback uploadFile) {
        if (HtmlModeActivity.getUploadMessage(this.host.parent.activity) == null) {
            HtmlModeActivity.setUploadMessage(this.host.parent.activity, uploadFile);

            final Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.host.parent.activity.startActivityForResult(Intent.createChooser(intent, this.host.parent.activity.getString(R.string.main_filetitle)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
        final AlertDialog.Builder b = new AlertDialog.Builder(this.host.parent.activity).setTitle(R.string.common_notification).setMessage(message).setNegativeButton(R.string.common_ok, new JsAlertDismissListener(this));
        // Not cancelable, so back or an outside tap cannot close the dialog; only the OK button
        // does.
        b.setCancelable(false);
        b.create();
        b.show();
        // The JsResult is cancelled at once rather than after OK, so the page's alert() returns
        // without waiting for the dialog. Returning true tells the WebView the alert was handled,
        // which suppresses its own dialog.
        result.cancel();

        return true;
    }
}

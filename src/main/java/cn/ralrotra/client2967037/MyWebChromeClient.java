/*
 * Passes progress and title events to the wrapped client, and drops them when that client is null.
 * File requests from every entry point go into the same three-argument openFileChooser call, with
 * any missing accept type or capture argument passed as an empty string.
 */
package cn.ralrotra.client2967037;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that wraps the one a WebView had, which still gets the progress and titles, and
 * takes a page's file input through every Android version's call: the older openFileChooser forms
 * end in the three-argument one, and Android 5's onShowFileChooser is handed to it too.
 */
public class MyWebChromeClient extends WebChromeClient {

    private final WebChromeClient oldClient;

    /**
     * Protected, so only this package and subclasses can make one; a null client is allowed.
     */
    protected MyWebChromeClient(WebChromeClient oldClient) {
        this.oldClient = oldClient;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (oldClient != null) {
            oldClient.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (oldClient != null) {
            oldClient.onReceivedTitle(view, title);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // The third argument is always the empty string.
        openFileChooser(uploadFile, acceptType, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        // A missing accept type becomes the empty string before the two-argument form is called.
        openFileChooser(uploadFile, "");
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // The single Uri is wrapped in the array the newer call expects; a null, such as from a
        // cancel, stays null, so the page is still told.
        openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri uri) {
                filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            }
        }, TextUtils.join(",", params.getAcceptTypes()), "");
        // True tells the WebView that the request is taken and filePathCallback will be called.
        return true;
    }
}

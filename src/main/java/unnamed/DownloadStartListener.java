/*
 * Handles a WebView download request by asking for confirmation first. Okay goes to
 * DownloadConfirmListener with the URL and Cancel to DownloadCancelListener; the user agent,
 * disposition, MIME type and length are not used here.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

public final class DownloadStartListener implements DownloadListener {

    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.loadingicon).setTitle(R.string.Filedownload).setMessage(R.string.Sureto).setPositiveButton(R.string.Okay, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.Cancel, new DownloadCancelListener(this));
        builder.show();
    }
}

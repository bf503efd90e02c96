/*
 * Holds the prompt's URL and, on confirm, starts a VIEW intent from the owner's activity, so the
 * app that handles that URL does the work.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The user confirmed a download from the home web page: the browser downloads the file.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private DownloadStartListener owner;
    private String url;

    DownloadConfirmListener(DownloadStartListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // startActivity throws if no app can open the URL.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

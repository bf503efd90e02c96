/*
 * Retry button of the load-error dialog. It starts the page's HTML loader on a new thread and
 * shows the progress dialog, which the loader dismisses when it finishes or fails.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable dialog;

    LoadErrorRetryListener(final LoadErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        new Thread(WeiboDetailPageView.getHtmlLoader(this.dialog.loader.view)).start();
        WeiboDetailPageView.getProgressDialog(this.dialog.loader.view).show();
    }
}

/*
 * Posted to the detail page's handler when the HTML load throws. It shows an alert with the
 * exception message, a retry button wired to LoadErrorRetryListener and a cancel button wired to
 * LoadErrorCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {
    /**
     * Package-visible so that both button listeners can reach the page view through it.
     */
    final HtmlLoadRunnable loader;
    private Exception error;

    LoadErrorDialogRunnable(final HtmlLoadRunnable loader, final Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(loader.view)).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.result_error_title).setMessage(error.getMessage())
                    .setPositiveButton(R.string.result_retry, new LoadErrorRetryListener(this)).setNegativeButton(R.string.result_cancel, new LoadErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Negative button of the load-error dialog. It finishes the detail page's activity, reaching the
 * view through the dialog runnable's loader, so the user leaves the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
    private LoadErrorDialogRunnable dialog;

    LoadErrorCancelListener(final LoadErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        WeiboDetailPageView.getActivity(this.dialog.loader.view).finish();
    }
}

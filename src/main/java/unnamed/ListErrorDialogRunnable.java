/*
 * Shows, on the UI thread, a dialog for an exception thrown while ListLoader was fetching a list.
 * The retry and exit listeners receive this object and reach the list view through its loader
 * field. Any exception raised while building the dialog is swallowed, and then no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.CListFullView;

final class ListErrorDialogRunnable implements Runnable {

	ListErrorDialogRunnable(final ListLoader loader, final Exception e) {
		this.loader = loader;
        this.exception = e;
    }

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListFullView.getActivity(loader.view))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.loadingDataError)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.loadingDataRetry, new ListErrorRetryListener(this))
					.setNegativeButton(R.string.exit, new ListErrorExitListener(this)).show();
		} catch (Exception exc) {
		}
	}

	final ListLoader loader;
	private Exception exception;
}

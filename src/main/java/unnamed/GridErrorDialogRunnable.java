/*
 * Shows a retry-or-exit dialog for a failed grid fetch, with the failing exception's message as
 * its text.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.view.CListGridView;

final class GridErrorDialogRunnable implements Runnable {
	GridErrorDialogRunnable(GridFetchRunnable clistgridfetchrunnable, Exception paramException) {
		outer = clistgridfetchrunnable;
		exception = paramException;
	}

	/**
	 * Links the dialog to the fetch whose listView supplies the dialog's activity.
	 */
	final GridFetchRunnable outer;

	/**
	 * Only its message is used.
	 */
	private Exception exception;

	@Override
	public final void run() {
		try {
			// The exception message is the body. The positive button fetches again and the
			// negative one finishes the activity. If the dialog fails to show, the failure is
			// dropped and no prompt appears.
			new AlertDialog.Builder(CListGridView.getActivity(outer.listView)).setIcon(2130837662).setTitle(
					2131165224).setMessage(exception.getMessage())
					.setPositiveButton(2131165223,
							new RetryListener(this)).setNegativeButton(2131165225,
							new ErrorExitListener(this)).show();
			return;
		} catch (Exception localException) {
		}
	}
}

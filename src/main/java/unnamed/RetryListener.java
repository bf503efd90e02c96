/*
 * Retry button of the grid's load-error dialog: it shows the loading dialog again and reruns the
 * view's fetch runnable on a new thread, with the page and request unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGridView;

final class RetryListener implements DialogInterface.OnClickListener {
	RetryListener(GridErrorDialogRunnable dialogRunnable) {
		owner = dialogRunnable;
	}

	private GridErrorDialogRunnable owner;

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		CListGridView.getLoadingDialog(owner.outer.listView).show();
		new Thread(CListGridView.getFetchRunnable(owner.outer.listView))
				.start();
	}
}

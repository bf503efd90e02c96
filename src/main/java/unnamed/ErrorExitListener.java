/*
 * Dialog button handler that finishes the activity behind the grid view, which it reaches through
 * the error-dialog runnable's outer fetch runnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGridView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
	ErrorExitListener(GridErrorDialogRunnable dialogRunnable) {
		owner = dialogRunnable;
	}

	private GridErrorDialogRunnable owner;

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		CListGridView.getActivity(owner.outer.listView).finish();
	}
}

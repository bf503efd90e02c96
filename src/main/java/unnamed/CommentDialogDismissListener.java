/*
 * Dialog button handler that only dismisses its dialog; the comment list view passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentDialogDismissListener implements DialogInterface.OnClickListener {
	public CommentDialogDismissListener(WeShopCommentListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

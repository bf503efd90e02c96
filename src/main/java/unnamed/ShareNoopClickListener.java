/*
 * Dialog button handler that does nothing itself; an AlertDialog button still closes the dialog
 * after calling it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.ShareActivity;

public final class ShareNoopClickListener implements android.content.DialogInterface.OnClickListener {
	public ShareNoopClickListener(ShareActivity shareactivity) {
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
	}
}

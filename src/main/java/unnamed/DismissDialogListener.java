package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * Simply dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The activity argument is ignored; only the dialog itself is used.
	 */
	public DismissDialogListener(BaseActivity activity) {

	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * OnClickListener that does nothing.
 */
public final class NoopDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The activity argument is ignored, and clicking does nothing here.
	 */
	public NoopDialogListener(BaseActivity activity) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}

/*
 * Closes whichever dialog it is attached to when any button is pressed; neither constructor keeps
 * its argument, so the listener holds no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * 关闭对话框
 * Simply dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(BaseActivity activity) {

	}

	/**
	 * 构造器
	 */
	public DismissDialogListener(WeShopEvaluationView view) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

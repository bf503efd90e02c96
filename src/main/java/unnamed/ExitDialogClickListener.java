/*
 * Handles the positive button of the exit dialog built by HtmlModeDragListener. It sets the
 * HTML-mode activity's result to OK, lets MyApplication exit, and then ends the process with
 * System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2967037.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	private HtmlModeDragListener parent;
	
	ExitDialogClickListener(HtmlModeDragListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		parent.owner.outer.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}

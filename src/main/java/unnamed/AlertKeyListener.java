/*
 * Closes the dialog and its activity when Back is pressed. Every key event, Back or not, is
 * reported as handled, so no key reaches the dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2967037.component.AlertDialogActivity;

public final class AlertKeyListener implements DialogInterface.OnKeyListener {

	private AlertDialogActivity activity;
	
	public AlertKeyListener(AlertDialogActivity activity){
		this.activity = activity;
	}
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dialog.dismiss();
			activity.finish();
		}
		return true;
	}

}

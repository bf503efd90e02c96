/*
 * Handles a click on the alert dialog. In result mode the activity's result type picks the
 * outcome. Outside result mode the activity's stored action is launched if one is set, and the
 * activity stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2967037.component.AlertDialogActivity;
import cn.ralrotra.client2967037.main;

public final class AlertClickListener implements DialogInterface.OnClickListener {

	private AlertDialogActivity activity;
	
	public AlertClickListener(AlertDialogActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(AlertDialogActivity.isResultMode(activity)){
			switch(AlertDialogActivity.getResultType(activity)){
				case 1:
					activity.setResult(1);
					break;
				case 2:
					activity.setResult(2);
					break;
				case 6:
					activity.setResult(6);
					break;
				case 7:
					// Clear-top with single-top brings an existing main activity forward instead
					// of stacking a new one. Cases 7 and 8 return without finishing, and 8 also
					// adds a reload extra.
					Intent intent = new Intent(activity,main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					activity.startActivity(intent);
					return;
				case 8:
					Intent i = new Intent(activity,main.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					i.putExtra("RELOAD", true);
					activity.startActivity(i);
					return;
			}
			// Reached for types 1, 2, 6 and any other value, so an unknown type just closes the
			// activity. Types 1, 2 and 6 first pass the same number back as the result code.
			activity.finish();
		}else{
			if(AlertDialogActivity.getAction(activity) != null){
				ActionLauncher.launch(activity, AlertDialogActivity.getAction(activity), null);
			}
		}
	}
}

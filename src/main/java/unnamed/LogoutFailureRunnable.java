/*
 * Runs on the activity handler after a logout request that failed or threw, showing the failure
 * toast and dismissing the progress dialog opened by LogoutDialogListener.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.R;

final class LogoutFailureRunnable implements Runnable
{
	
	private LogoutRequestRunnable parent;

	LogoutFailureRunnable(LogoutRequestRunnable logoutrequestrunnable)
	{
		parent = logoutrequestrunnable;
	}

	public final void run()
	{
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.logout_failure_text), Toast.LENGTH_SHORT).show();
		OptionListActivity.progressDialog(parent.parent.parent.owner.activity).dismiss();
	}
}

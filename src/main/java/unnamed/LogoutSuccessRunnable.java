/*
 * Runs on the activity handler after a successful logout: clears MyApplication's weshop login
 * flag, returns result code 10099 with the activity's fromUserInfo value as isFromUserInfo, shows
 * the success toast, finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.R;

final class LogoutSuccessRunnable implements Runnable
{
	private LogoutRequestRunnable parent;
	
	LogoutSuccessRunnable(LogoutRequestRunnable logoutrequestrunnable)
	{
		parent = logoutrequestrunnable;
	}
	
	public final void run()
	{
		MyApplication.weshopLogin = false;
		Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", parent.parent.parent.owner.activity.fromUserInfo);
        // The result has to be set before finish so the calling activity receives it.
        parent.parent.parent.owner.activity.setResult(10099, intent);
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.logout_success_text), Toast.LENGTH_SHORT).show();
        parent.parent.parent.owner.activity.finish();
		OptionListActivity.progressDialog(parent.parent.parent.owner.activity).dismiss();
	}
}

/*
 * Shows the activity's progress dialog and then runs the logout request on a new thread, so the
 * network call stays off the UI thread; LogoutRequestRunnable posts the outcome back.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener
{
	final ShopLogoutClickListener parent;

	LogoutDialogListener(ShopLogoutClickListener optionseventhclicklistener)
	{
		parent = optionseventhclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int which)
	{
		OptionListActivity.progressDialog(parent.owner.activity).show();
		(new Thread(new LogoutRequestRunnable(this))).start();		
	}
}

/*
 * Worker-thread logout call whose outcome is posted back to the OptionListActivity handler as a
 * success or failure runnable.
 */
package unnamed;

import cn.ralrotra.client2967037.OptionListActivity;

final class LogoutRequestRunnable implements Runnable
{
	final LogoutDialogListener parent;
	
	LogoutRequestRunnable(LogoutDialogListener dialoglistener)
	{
		parent = dialoglistener;
	}
	
	public final void run()
	{
		try
		{
			OptionListActivity optionlistactivity = parent.parent.owner.activity;
			// Built from the base URL, the logout path with the configured page extension, a
			// question mark, and then the common parameters.
			String url = (new StringBuilder(String.valueOf(ServerConfig.getBaseUrl(optionlistactivity, "")))).append("/weshop/login/WsUserLogout.").append(ServerConfig.pageExtension).append("?").append(ServerConfig.getCommonParams(optionlistactivity)).toString();
			// Only the StatusInfo child of the response is read, and its success flag picks which
			// runnable is posted.
			ListResult listresult = new ListResult(HttpUtil.request(optionlistactivity, url, 0, true, false).getChild("StatusInfo"));
			if(listresult.success)
				parent.parent.owner.activity.handler.post(new LogoutSuccessRunnable(this));		
			else
				parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			// Any exception ends in the same failure runnable, so the progress dialog is still
			// dismissed.
			parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}

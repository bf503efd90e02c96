/*
 * Dialog button handler that closes the dialog and ends PaylistActivity with the pay item's result
 * code, the same result that the PayHandler success path returns.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.PaylistActivity;

public final class PayDialogDismissListener implements DialogInterface.OnClickListener
{
	private PaylistActivity activity;

	public PayDialogDismissListener(PaylistActivity paylistactivity)
	{
		activity = paylistactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int which)
	{
		dialoginterface.dismiss();
		activity.setResult(activity.payItem.resultCode);
		activity.finish();
	}
}

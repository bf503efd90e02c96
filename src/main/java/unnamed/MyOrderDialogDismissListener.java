/*
 * Dialog button listener that only closes its dialog; OrderItemReviewListener uses it as the
 * cancel choice.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

/**
 * Only dismisses the dialog; the constructor argument is ignored.
 */
public final class MyOrderDialogDismissListener implements DialogInterface.OnClickListener {
	public MyOrderDialogDismissListener(WeShopMyOrderView weShopMyOrderView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

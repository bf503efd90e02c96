/*
 * Dialog button handler that only dismisses its dialog; the cart view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopCartView;

public final class CartDialogDismissListener implements DialogInterface.OnClickListener {
	public CartDialogDismissListener(WeShopCartView cartView) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

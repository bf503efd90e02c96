package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

/**
 * Only dismisses the dialog; the constructor argument is ignored.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
	public DialogDismissListener2(WeShopMyOrderView weShopMyOrderView) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Gives a dialog button a listener that does nothing on click; both constructors discard their
 * argument, so any closing is left to the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

/**
 * OnClickListener that does nothing.
 */
public final class NoopDialogListener implements DialogInterface.OnClickListener {
	public NoopDialogListener(BaseActivity activity) {

	}

	public NoopDialogListener(WeShopReceiverAddressAddView view) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}

package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGridView;

final class RetryListener implements DialogInterface.OnClickListener {
	RetryListener(ErrorDialogRunnable2 errordialogrunnable2) {
		owner = errordialogrunnable2;
	}

	private ErrorDialogRunnable2 owner;

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// Retries with the request and page unchanged, so the same page is fetched again.
		CListGridView.getLoadingDialog(owner.outer.listView).show();
		new Thread(CListGridView.getFetchRunnable(owner.outer.listView))
				.start();
	}
}

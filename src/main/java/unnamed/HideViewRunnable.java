package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * <p>A task that hides the activity's popup view.</p>
 */
public final class HideViewRunnable implements Runnable {

	private BaseActivity activity;

	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// GONE also removes the popup from layout. The same hide can be posted to run later.
		activity.popupView.setVisibility(View.GONE);
	}
}

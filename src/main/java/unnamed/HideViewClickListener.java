package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * Generic onClick listener that hides the activity's popup view.
 */
public final class HideViewClickListener implements View.OnClickListener {

	private BaseActivity activity;

	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Hides the popup with GONE whichever view was clicked.
		activity.popupView.setVisibility(View.GONE);
	}
}

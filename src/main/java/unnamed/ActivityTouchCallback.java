package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * <p>Implementation of the {@link TouchCallback} interface that dismisses
 * the activity's popups.</p>
 */
public final class ActivityTouchCallback implements TouchCallback {

	private BaseActivity activity;

	public ActivityTouchCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityTouch(MotionEvent event) {
		activity.dismissPopups();
	}
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * <p>Implementation of the {@link View.OnTouchListener} interface that dismisses
 * the activity's popups.</p>
 */
public final class ActivityTouchListener implements View.OnTouchListener {

	private BaseActivity activity;

	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Popups close on every touch.
		activity.dismissPopups();

		// Returning false leaves the event unconsumed, so other handlers still receive it.
		return false;
	}
}

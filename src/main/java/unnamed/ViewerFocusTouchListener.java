/*
 * Touch handler for the image viewer. It restarts the controls' auto-hide timer on every event and
 * gives the touched view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;// 调用此类的类

	/**
	 * Instantiates a new viewer focus touch listener.
	 *
	 * @param activity
	 *            the activity
	 */
	public ViewerFocusTouchListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		// Runs before the action check, so moves and cancels also keep the controls visible.
		this.activity.controls.restartHideTimer();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// 如果当前控件没有焦点，就给它。

			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event for the view's own handling, such as scrolling.
		return false;
	}
}

/*
 * Touch handler that restarts the image viewer controls' hide timer on every touch and returns
 * false, so the event still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {

	private ImageViewerActivity activity;// 调用此类的类

	public ViewerTouchListener(final ImageViewerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		this.activity.controls.restartHideTimer();
		return false;
	}
}

/*
 * Lets a touch skip the splash: the pending hide callback is removed so it does not also run, the
 * splash is hidden at once, and the splash latch is counted down as on the fade path; returning
 * true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.PhoneGap;

final class LayoutTouchListener implements android.view.View.OnTouchListener {
	LayoutTouchListener(LayoutSetupRunnable parent) {
		this.parent = parent;
	}

	private LayoutSetupRunnable parent;

	public final boolean onTouch(View v, MotionEvent event) {
		parent.parent.phoneGap.handler.removeCallbacks(PhoneGap
						.hideSplashRunnable(parent.parent.phoneGap));
		PhoneGap.splashOf(parent.parent.phoneGap).setVisibility(View.GONE);
		PhoneGap.splashLatch().countDown();
		return true;
	}
}

/*
 * Hides the splash: starts a one-second fade from opaque to transparent, sets the splash to GONE
 * in the same call, and counts down the splash latch.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2967037.PhoneGap;

public final class SplashFadeRunnable implements Runnable {
	private PhoneGap phoneGap;

	public SplashFadeRunnable(PhoneGap activity) {
		phoneGap = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
		aa.setDuration(1000L);
		PhoneGap.splashOf(phoneGap).startAnimation(aa);
		PhoneGap.splashOf(phoneGap)
				.setVisibility(View.GONE);
		PhoneGap.splashLatch().countDown();
	}
}

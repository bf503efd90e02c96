/*
 * Schedules the splash-hiding runnable on the PhoneGap handler to run after the configured splash
 * delay, which Handler.postDelayed takes in milliseconds.
 */
package unnamed;

import cn.ralrotra.client2967037.PhoneGap;

final class DelayedHideRunnable implements Runnable {
	private PhoneGapStarter starter;

	DelayedHideRunnable(PhoneGapStarter starter) {
		this.starter = starter;
	}

	@Override
	public final void run() {
		starter.phoneGap.handler
				.postDelayed(PhoneGap.hideSplashRunnable(starter.phoneGap),
						starter.phoneGap.splashConfig.delay);
	}

}

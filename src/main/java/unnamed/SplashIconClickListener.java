/*
 * Handles a tap on the splash picture. With at least one action it opens the first one, cancels
 * the scheduled hide, hides the splash and counts the splash latch down. With no actions a tap
 * does nothing at all.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.PhoneGap;

final class SplashIconClickListener implements android.view.View.OnClickListener {
	private SplashIconLoadTask task;

	SplashIconClickListener(SplashIconLoadTask loadTask) {
		task = loadTask;
	}

	public final void onClick(View v) {
		if (task.actions.size() > 0) {
			ActionLauncher.launch(task.phoneGap, (ActionItem) task.actions.get(0), null);
			// removeCallbacks matches by identity, so this only cancels the hide if
			// hideSplashRunnable returns the same instance that was posted to the handler.
			task.phoneGap.handler.removeCallbacks(PhoneGap.hideSplashRunnable(task.phoneGap));
			PhoneGap.splashOf(task.phoneGap).setVisibility(View.GONE);
			PhoneGap.splashLatch().countDown();
		}
	}
}

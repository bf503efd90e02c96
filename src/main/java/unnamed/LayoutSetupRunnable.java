/*
 * Builds the splash screen on the PhoneGap activity and stores its views through PhoneGap's static
 * setters, so the touch listener and the fade runnable later reach the same layout. The root view
 * is set as content first, and then the splash layout is configured from splashConfig.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.PhoneGap;

final class LayoutSetupRunnable implements Runnable {
	LayoutSetupRunnable(PhoneGapStarter parent) {
		this.parent = parent;
	}

	final PhoneGapStarter parent;

	public final void run() {
		parent.phoneGap.setContentView(PhoneGap.rootOf(parent.phoneGap));

		PhoneGap.setSplashLayout(parent.phoneGap, new LinearLayout(parent.phoneGap));
		PhoneGap.splashOf(parent.phoneGap).setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		PhoneGap.splashOf(parent.phoneGap).setGravity(Gravity.CENTER);
		PhoneGap.splashOf(parent.phoneGap).setOrientation(LinearLayout.VERTICAL);
		PhoneGap.splashOf(parent.phoneGap).setBackgroundColor(
				parent.phoneGap.splashConfig.backgroundColor);
		if (parent.phoneGap.splashConfig.skipOnTouch)
			PhoneGap.splashOf(parent.phoneGap).setOnTouchListener(
					new LayoutTouchListener(this));
		// Types 0 and 1 share one branch; for any other type the splash layout is configured but
		// is not added to the root here, so no splash view appears.
		switch (parent.phoneGap.splashConfig.splashType) {
		case 0:
		case 1:
			PhoneGap.setSplashImage(parent.phoneGap, new ImageView(parent.phoneGap));
			PhoneGap.splashImageOf(parent.phoneGap).setLayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			PhoneGap.splashOf(parent.phoneGap).addView(
					PhoneGap.splashImageOf(parent.phoneGap));
			PhoneGap.rootOf(parent.phoneGap).addView(
					PhoneGap.splashOf(parent.phoneGap));
			// The image URL is the task's single argument, and the config's actions go to its
			// constructor.
			new SplashIconLoadTask(parent.phoneGap, parent.phoneGap,
					PhoneGap.splashImageOf(parent.phoneGap),
					parent.phoneGap.splashConfig.actions)
					.execute(new String[] { parent.phoneGap.splashConfig.imageUrl });
		}
	}
}

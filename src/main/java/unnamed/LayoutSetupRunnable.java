package unnamed;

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
		parent.phoneGap.setContentView(PhoneGap.rootView(parent.phoneGap));

		PhoneGap.setSplashLayout(parent.phoneGap, new LinearLayout(parent.phoneGap));
		PhoneGap.splashForLayoutParams(parent.phoneGap).setLayoutParams(
				new android.view.ViewGroup.LayoutParams(-1, -1));

		PhoneGap.splashForGravity(parent.phoneGap).setGravity(17);
		PhoneGap.splashForOrientation(parent.phoneGap).setOrientation(1);
		PhoneGap.splashForBackground(parent.phoneGap).setBackgroundColor(
				parent.phoneGap.splashConfig.backgroundColor);
		if (parent.phoneGap.splashConfig.skipOnTouch)
			PhoneGap.splashForTouch(parent.phoneGap).setOnTouchListener(
					new LayoutTouchListener(this));
		switch (parent.phoneGap.splashConfig.splashType) {
		case 0:
		case 1:
			PhoneGap.setSplashImage(parent.phoneGap, new ImageView(parent.phoneGap));
			PhoneGap.splashImageForLayoutParams(parent.phoneGap).setLayoutParams(
					new android.view.ViewGroup.LayoutParams(-2, -2));
			PhoneGap.splashLayoutForImage(parent.phoneGap).addView(
					PhoneGap.splashImageToAdd(parent.phoneGap));
			PhoneGap.rootForSplash(parent.phoneGap).addView(
					PhoneGap.splashLayoutToAdd(parent.phoneGap));
			new IconLoadTask2(parent.phoneGap, parent.phoneGap,
					PhoneGap.splashImageForTask(parent.phoneGap),
					parent.phoneGap.splashConfig.actions)
					.execute(new String[] { parent.phoneGap.splashConfig.imageUrl });
		}
	}
}

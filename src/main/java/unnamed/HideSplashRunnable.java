/*
 * Fades the splash view from full opacity to transparent over 1000 ms and sets it GONE in the same
 * call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2967037.main;

public final class HideSplashRunnable implements Runnable {

    private main activity;

    public HideSplashRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation animationStop = new AlphaAnimation(1.0f, 0.0f);
        animationStop.setDuration(1000);
        main.getSplashView(activity).startAnimation(animationStop);
        main.getSplashView(activity).setVisibility(View.GONE);
    }
}

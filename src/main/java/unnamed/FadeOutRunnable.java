/*
 * Runnable that plays a one-second fade from fully opaque to transparent on the activity's icon
 * overlay, then marks the overlay GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2967037.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final AlphaAnimation a = new AlphaAnimation(1.0f, 0.0f);
        a.setDuration(1000);
        HtmlModeActivity.getIconOverlay(this.activity).startAnimation(a);
        // Without this, the view would return to full opacity when the animation ended, because
        // AlphaAnimation does not keep its final state by default.
        HtmlModeActivity.getIconOverlay(this.activity).setVisibility(View.GONE);
    }
}

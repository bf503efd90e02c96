/*
 * Animation callbacks that keep the category panel's state flags in step with its hide animation.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Blocks show and hide while the category panel slides out, and lets it show again afterwards.
 */
final class HideAnimationListener implements Animation.AnimationListener {

    private final ShopCategoryPanel panel;

    HideAnimationListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set when the animation starts.
        panel.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both flags are cleared at the end; a repeat does nothing.
        panel.hidden = false;
        panel.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

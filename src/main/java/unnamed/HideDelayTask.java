/*
 * Runnable that reaches the category panel through an expand animation listener and reveals the
 * panel's header container.
 */
package unnamed;

import android.view.View;

/**
 * Shows the shaded area beside the category list once the list has slid in; tapping it closes
 * the panel.
 */
final class HideDelayTask implements Runnable {

    private final ExpandAnimationListener listener;

    HideDelayTask(ExpandAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.panel.headerContainer.setVisibility(View.VISIBLE);
    }
}

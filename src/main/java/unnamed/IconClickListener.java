/*
 * Click handler set on the loaded icon. It launches the first action item of the owning
 * IconLoadTask, cancels the pending fade-out of the icon overlay, and hides the overlay at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final View v) {
        // With an empty item list the click does nothing and the overlay stays as it is.
        if (this.task.items.size() > 0) {
            ActionLauncher.launch(this.task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutRunnable(this.task.activity));
            HtmlModeActivity.getIconOverlay(this.task.activity).setVisibility(View.GONE);
        }
    }
}

/*
 * On a tap of the start icon, opens the first loaded item, removes the pending splash runnable and
 * hides the splash at once. With no items the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.main;

final class StartIconClickListener implements View.OnClickListener {
    private StartIconLoadTask owner;

    StartIconClickListener(StartIconLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.items.size() > 0) {
            ActionLauncher.open(owner.activity, (ActionItem) owner.items.get(0), null);
            main.getHandler().removeCallbacks(main.getSplashRunnable(owner.activity));
            main.getSplashView(owner.activity).setVisibility(View.GONE);
        }
    }
}

/*
 * A Runnable that dismisses the progress dialog of the personal center view held by its
 * PersonalCenterLoadMoreTask.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class LoadMoreDismissTask implements Runnable {
    private PersonalCenterLoadMoreTask holder;

    LoadMoreDismissTask(PersonalCenterLoadMoreTask task) {
        this.holder = task;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
    }
}

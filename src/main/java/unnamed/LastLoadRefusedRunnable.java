/*
 * Runs on the UI thread after the latest-message request returns an unsuccessful status, and shows
 * the status message stored in the list view's result.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

final class LastLoadRefusedRunnable implements Runnable {
    private LastLoadRunnable loader;

    LastLoadRefusedRunnable(LastLoadRunnable l) {
        loader = l;
    }

    public final void run() {
        WeShopMessageLastListView.showMessage(this.loader.listView,
                WeShopMessageLastListView.getActivity(loader.listView),
                WeShopMessageLastListView.getLastResult(loader.listView).status.message);
    }
}

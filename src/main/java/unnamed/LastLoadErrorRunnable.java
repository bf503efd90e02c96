/*
 * Runs on the UI thread after LastLoadRunnable catches an exception, and shows that exception's
 * message through the latest-message list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

final class LastLoadErrorRunnable implements Runnable {
    private LastLoadRunnable loader;
    private Exception error;

    LastLoadErrorRunnable(LastLoadRunnable l, Exception e) {
        loader = l;
        error = e;
    }

    public final void run() {
        WeShopMessageLastListView.showMessage(this.loader.listView,
                WeShopMessageLastListView.getActivity(loader.listView),
                error.getMessage());
    }
}

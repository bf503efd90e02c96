/*
 * Posted to the UI handler by HistoryLoadRunnable when the history request throws; on the UI
 * thread it shows the exception's message through the list view's showMessage.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

final class HistoryLoadErrorRunnable implements Runnable {
    private HistoryLoadRunnable loader;
    private Exception error;

    HistoryLoadErrorRunnable(HistoryLoadRunnable l, Exception e) {
        this.loader = l;
        this.error = e;
    }

    public final void run() {
        WeShopMessageHistroyListView.showMessage(this.loader.listView,
                WeShopMessageHistroyListView.getActivity(this.loader.listView),
                this.error.getMessage());
    }
}

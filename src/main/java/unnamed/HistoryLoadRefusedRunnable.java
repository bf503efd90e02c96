/*
 * Shows the server's refusal message for a message history page in the history list view.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * Posted when the server reports failure for a history page. Runs on the UI thread.
 */
final class HistoryLoadRefusedRunnable implements Runnable {
    private HistoryLoadRunnable loader;

    HistoryLoadRefusedRunnable(HistoryLoadRunnable l) {
        this.loader = l;
    }

    //显示服务端返回的提示信息
    public final void run() {
        // The message is read from the view's stored history result when this runs, not when it
        // was posted.
        WeShopMessageHistroyListView.showMessage(this.loader.listView,
                WeShopMessageHistroyListView.getActivity(loader.listView),
                WeShopMessageHistroyListView.getHistoryResult(loader.listView).status.message);
    }
}

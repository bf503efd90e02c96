/*
 * Background loader for one page of conversation history. It marks the list as loading, requests
 * 10 messages for the conversation's query string at the current page index, and stores the result
 * on the list view. On success it hands off to onHistoryLoaded. On a refused status or an
 * exception it clears loading and posts a UI runnable that shows the message.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * 加载历史消息
 */
public final class HistoryLoadRunnable implements Runnable {
    final WeShopMessageHistroyListView listView;

    public HistoryLoadRunnable(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    public final void run() {
        WeShopMessageHistroyListView.setLoading(this.listView, true);
        try {
            WeShopMessageHistroyListView.setHistoryResult(this.listView, ApiClient.getMessageHistory(
                    WeShopMessageHistroyListView.getActivity(listView),
                    WeShopMessageHistroyListView.getConversation(listView).queryString, 10,
                    WeShopMessageHistroyListView.getPageIndex(listView)));
            if (!WeShopMessageHistroyListView.getHistoryResult(this.listView).status.success) {
                // loading is cleared before the refusal is posted, so scrolling can try again.
                WeShopMessageHistroyListView.setLoading(listView, false);
                WeShopMessageHistroyListView.getUiHandler(listView).post(new HistoryLoadRefusedRunnable(this));
            } else {
                WeShopMessageHistroyListView.onHistoryLoaded(listView);
            }
        } catch (Exception e) {
            // Cleared before the error is posted, as with a refusal, so a later scroll can start a
            // new load.
            WeShopMessageHistroyListView.setLoading(listView, false);
            WeShopMessageHistroyListView.getUiHandler(listView).post(new HistoryLoadErrorRunnable(this, e));
        }
    }
}

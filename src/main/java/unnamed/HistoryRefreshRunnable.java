/*
 * Merges a loaded page of history into the list view's message list and refreshes the ListView. It
 * first drops a leading placeholder (id 0), then puts the page's messages in front one by one,
 * blanking send times that fall within 20 minutes of the message before. It adds a new placeholder
 * when more pages remain and finally copies paging from the result.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryRefreshRunnable implements Runnable {
    private WeShopMessageHistroyListView listView;

    public HistoryRefreshRunnable(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    public final void run() {
        // A message with id 0 is the load-more placeholder; it is removed before the new page goes
        // in front so it does not end up in the middle of the list.
        if (WeShopMessageHistroyListView.getMessages(this.listView).size() > 0) {
            ChatMessage message = (ChatMessage)
                    WeShopMessageHistroyListView.getMessages(this.listView).get(0);
            if (message.id == 0L) {
                WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
            }
        }
        if (WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size() > 0) {
            // On the first page, the first returned message seeds both times: firstTime for older
            // pages and lastTime for newly sent messages. It keeps its own time.
            if (WeShopMessageHistroyListView.getPageIndex(this.listView) == 1) {
                ChatMessage message = (ChatMessage)
                        WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(0);
                WeShopMessageHistroyListView.setFirstTime(this.listView, message.sendTime);
                WeShopMessageHistroyListView.setLastTime(this.listView, message.sendTime);
            }
            // Each message is inserted at index 0, so the page's order is reversed: for a page
            // returned newest first, the oldest message ends up on top.
            for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size(); i++) {
                ChatMessage message = (ChatMessage)
                        WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.get(i);
                try {
                    // Gap in whole minutes from firstTime back to this message. For example,
                    // firstTime 10:30 and message 10:15 give 15, so the label is blanked unless
                    // this is the first message of page 1.
                    long minutes = (WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getFirstTime(this.listView)).getTime() -
                            WeShopMessageHistroyListView.getDateFormat(listView).parse(message.sendTime).getTime()) / 1000L / 60L;
                    // firstTime moves to this message before the next iteration, so each gap is
                    // measured against the message just processed.
                    WeShopMessageHistroyListView.setFirstTime(listView, message.sendTime);
                    if (minutes < 20L && (i > 0 || WeShopMessageHistroyListView.getPageIndex(this.listView) > 1))
                        message.sendTime = "";
                } catch (ParseException pe) {
                    // A parse failure keeps the time label, and the message is still added below.
                    pe.printStackTrace();
                }
                WeShopMessageHistroyListView.getMessages(this.listView).add(0,
                        WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i));
            }
            // Pages remain, so a fresh placeholder goes on top for the next load.
            if (WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageCount >
                    WeShopMessageHistroyListView.getPageIndex(this.listView)) {
                ChatMessage placeholder = new ChatMessage();
                WeShopMessageHistroyListView.getMessages(listView).add(0, placeholder);
            }
            // Later pages reuse the existing adapter and select the position equal to the page's
            // message count, near where the previously shown rows now start, instead of jumping to
            // the top.
            if (WeShopMessageHistroyListView.getPageIndex(this.listView) > 1) {
                this.listView.adapter = ((MessageAdapter)
                        WeShopMessageHistroyListView.getListView(this.listView).getAdapter());
                this.listView.adapter.messages =
                        WeShopMessageHistroyListView.getMessages(this.listView);
                this.listView.adapter.notifyDataSetChanged();
                WeShopMessageHistroyListView.getListView(this.listView).setSelection(
                        WeShopMessageHistroyListView.getHistoryResult(this.listView).messages.size());
            } else {
                // The first page builds a new adapter around the shared list and selects the last
                // row, the bottom of the conversation.
                this.listView.adapter = new MessageAdapter(this.listView,
                        WeShopMessageHistroyListView.getActivity(listView),
                        WeShopMessageHistroyListView.getMessages(listView));
                WeShopMessageHistroyListView.getListView(listView).setAdapter(this.listView.adapter);
                WeShopMessageHistroyListView.getListView(listView).setSelection(this.listView.adapter.getCount());
            }
        }
        // Paging is copied even for an empty page, and loading is cleared so scrolling can request
        // more.
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.setPageCount(this.listView,
                WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageCount);
        WeShopMessageHistroyListView.setPageIndex(this.listView,
                WeShopMessageHistroyListView.getHistoryResult(this.listView).paging.pageIndex);
    }
}

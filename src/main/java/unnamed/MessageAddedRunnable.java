/*
 * Runs on the UI thread after a message is sent successfully. It decides whether the new message
 * shows its time, appends it to the shared message list, refreshes or creates the adapter, and
 * clears the input box.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddedRunnable implements Runnable {
    private MessageSendRunnable sender;
    private HttpResponse response;

    MessageAddedRunnable(MessageSendRunnable loader, HttpResponse response) {
        sender = loader;
        this.response = response;
    }

    public final void run() {
        // With no previous time, lastTime stays 0, so the gap is huge and the time label is kept.
        long lastTime = 0L;
        try {
            if (WeShopMessageHistroyListView.getLastTime(sender.loader.listView) == null || WeShopMessageHistroyListView.getLastTime(sender.loader.listView).equals("")) {
                lastTime = 0L;
            } else {
                lastTime = WeShopMessageHistroyListView.getDateFormat(sender.loader.listView).parse(WeShopMessageHistroyListView.getLastTime(sender.loader.listView)).getTime();
            }
            // Minutes since lastTime. For example, last 10:00 and new 10:12 give 12, which is
            // under 20, so the label is blanked; with lastTime 0 the gap spans decades and the
            // label stays.
            long minutes = (WeShopMessageHistroyListView.getDateFormat(sender.loader.listView).parse(this.response.chatMessage.sendTime).getTime() - lastTime) / 1000L / 60L;
            // lastTime moves to this message even when its label is blanked, so the next gap is
            // measured from here.
            WeShopMessageHistroyListView.setLastTime(sender.loader.listView, this.response.chatMessage.sendTime);
            if (minutes < 20L) {
                this.response.chatMessage.sendTime = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        WeShopMessageHistroyListView.getMessages(sender.loader.listView).add(this.response.chatMessage);
        // With no adapter yet, one is built around the same list; otherwise the list is refreshed
        // and scrolled to the new last row.
        if (sender.loader.listView.adapter == null) {
            sender.loader.listView.adapter = new MessageAdapter(sender.loader.listView, WeShopMessageHistroyListView.getActivity(sender.loader.listView), WeShopMessageHistroyListView.getMessages(sender.loader.listView));
            WeShopMessageHistroyListView.getListView(sender.loader.listView).setAdapter(sender.loader.listView.adapter);
        } else {
            sender.loader.listView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(sender.loader.listView).setSelection(WeShopMessageHistroyListView.getMessages(sender.loader.listView).size() - 1);
        }
        WeShopMessageHistroyListView.getMessageInput(sender.loader.listView).setMessage("");
    }
}

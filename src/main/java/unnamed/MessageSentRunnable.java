/*
 * Runs on the UI thread after the send request returns an unsuccessful status, and shows that
 * status's message; the typed text stays in the input.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * 消息發送失敗時的處理
 */
final class MessageSentRunnable implements Runnable {
    private MessageSendRunnable sender;
    private HttpResponse response;

    MessageSentRunnable(MessageSendRunnable loader, HttpResponse response) {
        sender = loader;
        this.response = response;
    }

    //顯示服務端返回的提示信息
    public final void run() {
        WeShopMessageHistroyListView.showMessage(sender.loader.listView, WeShopMessageHistroyListView.getActivity(sender.loader.listView), this.response.status.message);
    }
}

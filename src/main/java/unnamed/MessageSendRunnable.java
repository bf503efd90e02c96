/*
 * Background task that sends the typed message. It builds the WsMsgAdd URL from the server base,
 * the conversation query string, the URL-encoded text and the common parameters, then runs the
 * request. It posts MessageAddedRunnable on success, or MessageSentRunnable with the server's
 * status otherwise.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 發送消息任務
 */
public final class MessageSendRunnable implements Runnable {
    final MessageSendTarget loader;

    public MessageSendRunnable(MessageSendTarget listener) {
        loader = listener;
    }

    public final void run() {
        try {
            BaseActivity baseActivity = WeShopMessageHistroyListView.getActivity(loader.listView);
            String str = WeShopMessageHistroyListView.getConversation(loader.listView).queryString;

            String message = WeShopMessageHistroyListView.getMessageInput(loader.listView).getMessage();

            // The one-argument URLEncoder.encode uses the platform's default charset.
            str = ServerConfig.getBaseUrl(baseActivity, "") + "/weshop/user/" + "WsMsgAdd" + "." + ServerConfig.pageExtension + "?" + str + "&Msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(baseActivity);

            HttpResponse response = new HttpResponse(HttpUtil.request(baseActivity, str, 0, true, false));

            if (!response.status.success) {
                WeShopMessageHistroyListView.getUiHandler(loader.listView).post(new MessageSentRunnable(this, response));
                return;
            }
            WeShopMessageHistroyListView.getUiHandler(loader.listView).post(new MessageAddedRunnable(this, response));
        } catch (Exception e) {
            // An exception is only logged: no UI runnable is posted, so the input keeps its text.
            e.printStackTrace();
        }
    }
}

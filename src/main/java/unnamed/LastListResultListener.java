/*
 * Reacts to an activity result. When the result code is 60235, the value
 * MessageListRefreshListener and MessageListResultListener pass to setResult, it empties the
 * latest-message list, resets to page 1 and reloads on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

public final class LastListResultListener implements ActivityResultListener {
    private WeShopMessageLastListView listView;

    public LastListResultListener(WeShopMessageLastListView view) {
        this.listView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == 60235) {
            WeShopMessageLastListView.getMessageList(listView).clear();
            WeShopMessageLastListView.getMessageAdapter(listView).notifyDataSetChanged();
            WeShopMessageLastListView.setPageIndex(listView, 1);
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}

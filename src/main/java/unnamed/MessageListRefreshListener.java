/*
 * On refresh, sets the hosting activity's result to 60235, the code LastListResultListener answers
 * by clearing and reloading the latest-message list.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class MessageListRefreshListener implements MessageListRefreshCallback {
    private WeShopMessageHistroyListView listView;

    public MessageListRefreshListener(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    @Override
    public final void onRefresh() {
        WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
    }
}

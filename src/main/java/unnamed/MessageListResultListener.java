/*
 * Sets the activity's result to 60235 only when the reported result code is 4, so any other code
 * leaves the activity result as it was.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class MessageListResultListener implements MessageListResultCallback {
    private WeShopMessageHistroyListView listView;

    public MessageListResultListener(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    @Override
    public final void onResult(int resultCode) {
        if (resultCode == 4) {
            WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
        }
    }
}

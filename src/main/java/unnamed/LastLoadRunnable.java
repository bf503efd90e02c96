/*
 * Background loader for the latest-message list. It sets loading, requests 20 messages for the
 * current page index and stores the result on the list view. A successful status goes to
 * onLastLoaded. A refused status or an exception clears loading and posts a runnable that shows
 * the message on the UI thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

public final class LastLoadRunnable implements Runnable {
    final WeShopMessageLastListView listView;

    public LastLoadRunnable(WeShopMessageLastListView view) {
        this.listView = view;
    }


    public final void run() {
        WeShopMessageLastListView.setLoading(this.listView, true);
        try {
            WeShopMessageLastListView.setLastResult(this.listView,
                    ApiClient.getLastMessages(WeShopMessageLastListView.getActivity(this.listView), 20,
                            WeShopMessageLastListView.getPageIndex(this.listView)));
            if (!WeShopMessageLastListView.getLastResult(this.listView).status.success) {
                // loading is cleared before the refusal is posted, so a later scroll can try again.
                WeShopMessageLastListView.setLoading(this.listView, false);
                WeShopMessageLastListView.getUiHandler(this.listView).post(
                        new LastLoadRefusedRunnable(this));
            } else {
                WeShopMessageLastListView.onLastLoaded(this.listView);
            }
        } catch (Exception ex) {
            // The exception is logged here as well as shown to the user by the posted runnable.
            ex.printStackTrace();
            WeShopMessageLastListView.setLoading(this.listView, false);
            WeShopMessageLastListView.getUiHandler(this.listView).post(
                    new LastLoadErrorRunnable(this, ex));
        }
    }
}

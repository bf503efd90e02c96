/*
 * Bound to the image of type 3 feed rows. It launches the item's content action, then sets the
 * center view's refresh flag, so the next code 60234 result starts a refetch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class FeedImageClickListener implements View.OnClickListener {
    private FeedAdapter adapter;
    private FeedItem item;

    FeedImageClickListener(FeedAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(final View view) {
        ActionLauncher.launch(this.adapter.activity, this.item.content.action, null);
        WeShopPersonalCenterView.setRefreshEnabled(this.adapter.centerView, true);
    }
}

/*
 * Bound to the action layout of type 4 feed rows. It starts the item's content action, then sets
 * the center view's refresh flag that ActivityResultHandler checks on a code 60234 result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class FeedActionClickListener implements View.OnClickListener {
    private FeedAdapter adapter;
    private FeedItem item;

    FeedActionClickListener(FeedAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(final View view) {
        ActionLauncher.launch(this.adapter.activity, this.item.content.action, null);
        WeShopPersonalCenterView.setRefreshEnabled(this.adapter.centerView, true);
    }
}

/*
 * Starts the left product's action through ActionLauncher, then sets the center view's refresh
 * flag. The next activity result with code 60234 then makes ActivityResultHandler start a
 * PageFetchTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class CardPrimaryClickListener implements View.OnClickListener {
    private CardAdapter adapter;
    private ProductInfo item;

    CardPrimaryClickListener(CardAdapter adapter, ProductInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(final View view) {
        ActionLauncher.launch(this.adapter.activity, this.item.action, null);
        WeShopPersonalCenterView.setRefreshEnabled(this.adapter.centerView, true);
    }
}

/*
 * Starts one background PageFetchTask when a result with request code 60234 arrives while the
 * personal center's refresh flag is set. Other codes, the result code and the intent are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class ActivityResultHandler implements ActivityResultListener {
    final WeShopPersonalCenterView centerView;

    public ActivityResultHandler(WeShopPersonalCenterView centerView) {
        this.centerView = centerView;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int n, final Intent intent) {
        if (requestCode == 60234 && WeShopPersonalCenterView.isRefreshEnabled(this.centerView)) {
            // The flag is cleared first, so later results start nothing until a card or feed click
            // sets it again.
            WeShopPersonalCenterView.setRefreshEnabled(this.centerView, false);
            new Thread(new PageFetchTask(this)).start();
        }
    }
}

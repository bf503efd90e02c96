/*
 * Handles results for request code 60234 on the city selection view. Result 10000 is passed on to
 * this activity's caller with the same data before the activity finishes, and 10001 only finishes
 * it. Any other pair is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopSelectCityView;

public final class SelectCityResultHandler implements ActivityResultListener {
    private WeShopSelectCityView activity;

    public SelectCityResultHandler(final WeShopSelectCityView demoView) {
        this.activity = demoView;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(activity).setResult(10000, data);
            WeShopSelectCityView.getActivity(activity).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(activity).finish();
        }
    }
}

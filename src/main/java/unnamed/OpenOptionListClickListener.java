/*
 * Opens the option list screen for a result with request code 60234, passing extras that mark an
 * extended launch from the user-info view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public OpenOptionListClickListener(final WeShopUserInfoView demoView) {
        this.view = demoView;
    }

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // The view's HideAccount string maps "1" to true and "0" to false; any other value leaves
        // the extra unset.
        if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
            intent.putExtra("HideAccount", true);
        } else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
    }
}

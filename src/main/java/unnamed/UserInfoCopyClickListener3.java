package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Opens the extra info URL; extraInfo is read at click time and must be non-null.
 */
public final class UserInfoCopyClickListener3 implements View.OnClickListener {
    private WeShopUserInfoView view;
    private FeedItem userInfo;

    public UserInfoCopyClickListener3(final WeShopUserInfoView demoView, final FeedItem bindedItem) {
        this.view = demoView;
        this.userInfo = bindedItem;
    }

    @Override
    public final void onClick(final View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.extraInfo.url, null);
    }
}

package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Opens the follow page URL, the same target as UserInfoCopyClickListener2; followInfo must be
 * non-null.
 */
public final class UserInfoCopyClickListener4 implements View.OnClickListener {
    private WeShopUserInfoView view;
    private FeedItem userInfo;

    public UserInfoCopyClickListener4(final WeShopUserInfoView demoView, final FeedItem bindedItem) {
        this.view = demoView;
        this.userInfo = bindedItem;
    }

    @Override
    public final void onClick(final View v) {
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.followInfo.pageUrl, null);
    }
}

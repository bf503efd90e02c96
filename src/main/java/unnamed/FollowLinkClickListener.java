/*
 * Click handler for a user info view that sends the user to the item's follow page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Opens the follow page URL; followInfo is read at click time and must be non-null.
 */
public final class FollowLinkClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private FeedItem userInfo;

    public FollowLinkClickListener(final WeShopUserInfoView view, final FeedItem item) {
        this.view = view;
        this.userInfo = item;
    }

    @Override
    public final void onClick(final View v) {
        // The activity and the URL are both looked up on each click, so later changes to
        // followInfo are used.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.followInfo.pageUrl, null);
    }
}

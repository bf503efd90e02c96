/*
 * A click handler on the user info view that launches the FeedItem's extra-info action through
 * ActionLauncher, from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Opens the extra info URL; extraInfo is read at click time and must be non-null.
 */
public final class ExtraLinkClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private FeedItem userInfo;

    public ExtraLinkClickListener(final WeShopUserInfoView view, final FeedItem item) {
        this.view = view;
        this.userInfo = item;
    }

    @Override
    public final void onClick(final View v) {
        // extraInfo.url is null when the reply's ExtraInfo had no Action.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view), userInfo.extraInfo.url, null);
    }
}

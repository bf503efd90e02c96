/*
 * Launches an action of type 200009 through ActionLauncher from the user-info view's activity. Its
 * parameter is "&hpUid=" followed by the bound feed item's user hpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class UserInfoMessageClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;
    private FeedItem userInfo;

    /**
     * The user is read from the bound item at click time, so that item must already have a user
     * set.
     */
    public UserInfoMessageClickListener(final WeShopUserInfoView demoView, final FeedItem bindedItem) {
        this.view = demoView;
        this.userInfo = bindedItem;
    }

    @Override
    public final void onClick(final View v) {
        ActionItem actionItem = new ActionItem();
        String actionUrl = "&hpUid=" + userInfo.user.hpUid;
        actionItem.type = 200009;
        actionItem.actionParam = actionUrl;
        ActionLauncher.launch(WeShopUserInfoView.getActivity(view), actionItem, null);
    }
}

/*
 * On click, runs a friend-dynamic load task for a new action of type 262 on the user-info view's
 * activity. Unlike the filter listeners, it leaves the view's pending action type unchanged.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class UserInfoRequestClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public UserInfoRequestClickListener(final WeShopUserInfoView demoView) {
        this.view = demoView;
    }

    @Override
    public final void onClick(final View v) {
        ActionItem item = new ActionItem();
        item.type = 262;
        new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view), item, 1, null, null, null).execute();
    }
}

/*
 * A click handler on one avatar in the detail page's grid; it builds an action for that avatar's
 * user and launches it from the page's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * 头像点击事件监听器
 */
final class FavoriteAvatarClickListener implements View.OnClickListener {
    /**
     * 头像列表适配器
     */
    private AvatarGridAdapter parent;

    /**
     * 头像item信息
     */
    private AvatarItem item;

    /**
     * 构造器
     *
     * @param parent 头像列表适配器
     * @param item   头像item信息
     */
    FavoriteAvatarClickListener(AvatarGridAdapter parent, AvatarItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Opens the profile for any userId. Unlike the comment author listener, no positive-id
        // check is made here.
        ActionItem action = new ActionItem();
        action.type = 200009;
        // The parameter is the user id appended to "&hpUid=", so user 42 gives "&hpUid=42".
        action.actionParam = "&hpUid=" + item.userId;
        ActionLauncher.launch(WeShopDetailPageView.getActivity(parent.view), action, null);
    }
}

/*
 * Opens a commenter's profile on click by launching action type 200009 with the user id as the
 * hpUid parameter; an id of zero or below does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * 查看用户主页点击事件监听器
 */
final class ViewUserProfileListener implements View.OnClickListener {
    /**
     * item所属父类
     */
    private WeShopItemAdapter parent;

    /**
     * 数据项
     */
    private CommentItem item;


    /**
     * 构造器
     *
     * @param parent 所属父类
     * @param item   数据项
     */
    ViewUserProfileListener(WeShopItemAdapter parent, CommentItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (item.userId > 0) {
            ActionItem action = new ActionItem();
            action.type = 200009;
            // For example, user id 42 gives the parameter string "&hpUid=42".
            action.actionParam = "&hpUid=" + item.userId;
            ActionLauncher.launch(WeShopDetailPageView.getActivity(parent.view), action, null);
        }
    }
}

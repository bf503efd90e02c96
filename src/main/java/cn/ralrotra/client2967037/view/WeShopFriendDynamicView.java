package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import unnamed.FriendDynamicResult;

/**
 * The friends' feed, shown in a container. So far only the members that FriendDynamicLoadTask
 * calls; the feed's list is not written yet.
 */
public class WeShopFriendDynamicView extends LinearLayout {

    public WeShopFriendDynamicView(Context context) {
        super(context);
    }

    public void setData(BaseActivity activity, FriendDynamicResult result) {
    }
}

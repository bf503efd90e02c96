/*
 * Caches a chat row's views; MessageAdapter fills the fields when it inflates a row and stores the
 * holder as the view's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * 聊天消息条目中各View的ViewHolder
 */
public final class MessageViewHolder {
    //显示头像
    ImageView avatarView;
    //时间
    TextView timeView;
    //显示昵称
    TextView nameView;
    //消息文字
    TextView contentView;
    //消息图片
    ImageView imageView;

    MessageViewHolder(WeShopMessageHistroyListView l) {
    }
}

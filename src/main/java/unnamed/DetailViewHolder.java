package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutImageView;

/**
 * 评论项视图复用对象
 */
final class DetailViewHolder {
    /**
     * 头像
     */
    ImageView avatar;

    /**
     * 昵称
     */
    TextView nameText;

    /**
     * 级别图标
     */
    ImageView levelIcon;

    /**
     * 评论时间
     */
    TextView timeText;

    /**
     * 内容
     */
    TextView contentText;

    /**
     * 回复图标
     */
    ImageView replyIcon;

    /**
     * 回复数
     */
    TextView replyCountText;

    /**
     * 图片组
     */
    LayoutImageView pictures;

    /**
     * 构造器
     *
     * @param adapter 所属适配器
     */
    DetailViewHolder(WeShopItemAdapter adapter) {
    }
}

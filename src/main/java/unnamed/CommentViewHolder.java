/*
 * Holds the child views of one comment row, so a recycled row can be bound without searching its
 * layout again. The fields are package-private and filled in by the caller; the constructor stores
 * nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentViewHolder
{
    ImageView avatar;
    TextView nameText;
    ImageView levelIcon;
    TextView dateText;
    TextView contentText;
    ImageView likeIcon;
    TextView likeCountText;
    LinearLayout replyLayout;
    TextView replyText;
    LayoutImageView pictureView;

    CommentViewHolder(WeShopCommentListView view)
    {
    }
}

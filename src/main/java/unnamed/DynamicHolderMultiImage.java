/*
 * Holds the views of a friend-dynamic row with five pictures plus like, reply and share texts. The
 * constructor ignores the view it receives, so each field is null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

public final class DynamicHolderMultiImage
{
  RoundImageView avatar;
  TextView nameView;
  TextView timeView;
  TextView contentView;
  TextView commentView;
  LinearLayout imageLayout;
  ImageView picture1;
  ImageView picture2;
  ImageView picture3;
  ImageView picture4;
  ImageView picture5;
  TextView likeView;
  TextView replyView;
  TextView shareView;

  DynamicHolderMultiImage(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}

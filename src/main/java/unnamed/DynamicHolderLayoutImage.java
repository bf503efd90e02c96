/*
 * Holds the views of one friend-dynamic row: avatar, texts, header and image layouts, one picture
 * and a LayoutImageView. The constructor ignores its argument, so each field stays null until it
 * is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

public final class DynamicHolderLayoutImage
{
  RoundImageView avatar;
  TextView nameView;
  TextView timeView;
  TextView contentView;
  TextView commentView;
  LinearLayout headerLayout;
  LinearLayout imageLayout;
  ImageView picture;
  LayoutImageView layoutImages;

  DynamicHolderLayoutImage(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}

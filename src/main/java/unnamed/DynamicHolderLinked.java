/*
 * Holds the views of a friend-dynamic row with three pictures and an extra layout. The constructor
 * stores nothing, so fields are null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

public final class DynamicHolderLinked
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
  LinearLayout extraLayout;

  DynamicHolderLinked(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}

/*
 * Holds the views of a friend-dynamic row with a header layout, one picture and a tag text. The
 * constructor ignores its argument, so fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

public final class DynamicHolderWithTag
{
  RoundImageView avatar;
  TextView nameView;
  TextView timeView;
  TextView contentView;
  TextView commentView;
  LinearLayout headerLayout;
  LinearLayout imageLayout;
  ImageView picture;
  TextView tagView;

  DynamicHolderWithTag(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}

/*
 * Holds the views of a friend-dynamic row with a single picture and a count text. Fields stay null
 * until assigned, because the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

public final class DynamicHolderSimple
{
  RoundImageView avatar;
  TextView nameView;
  TextView timeView;
  TextView contentView;
  TextView commentView;
  LinearLayout imageLayout;
  ImageView pictureView;
  TextView countView;

  DynamicHolderSimple(WeShopFriendDynamicView paramWeShopFriendDynamicView)
  {
  }
}

/*
 * Caches the views of one two-product row. ShopItemAdapter looks them up once per inflated view
 * and reuses them when the row is recycled. The left and right fields mirror each other.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopShopHomeView;

public final class ShopItemViewHolder
{
  RelativeLayout leftCard;
  ImageView leftImage;
  TextView leftPrice;
  LinearLayout leftRow;
  TextView leftTitle;
  RelativeLayout rightCard;
  ImageView rightImage;
  TextView rightPrice;
  LinearLayout rightRow;
  TextView rightTitle;

  ShopItemViewHolder(WeShopShopHomeView paramWeShopShopHomeView)
  {
  }
}

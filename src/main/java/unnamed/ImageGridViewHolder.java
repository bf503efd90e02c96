/*
 * Caches the views of one type 4 feed row in FeedAdapter, including the badge image and the
 * LayoutImageView grid that receives the item's images. The views are found once at inflation and
 * reused through the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class ImageGridViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    LinearLayout actionLayout;
    View divider;
    ImageView badgeImage;
    LayoutImageView imageGrid;

    ImageGridViewHolder(WeShopPersonalCenterView centerView) {
    }
}

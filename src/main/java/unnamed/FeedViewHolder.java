/*
 * Caches the views of one type 3 feed row. FeedAdapter finds them once at inflation and reuses
 * them through the row's tag, and it hides the divider, name and tag layout on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class FeedViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    View divider;
    LinearLayout tagLayout;
    LinearLayout imageContainer;
    ImageView imageView;

    FeedViewHolder(WeShopPersonalCenterView centerView) {
    }
}

/*
 * Caches the left and right halves of one card row, each a layout, image, title and subtitle. The
 * views are found once at inflation and reused through the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class CardPairViewHolder {
    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftSubtitle;
    LinearLayout rightLayout;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightSubtitle;

    CardPairViewHolder(WeShopPersonalCenterView centerView) {
    }
}

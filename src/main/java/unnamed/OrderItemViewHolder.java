/*
 * Holds one order row's views. MyOrderAdapter stores it as the row's tag so it can rebind recycled
 * rows without further findViewById calls.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopMyOrderView;

public final class OrderItemViewHolder {
	TextView titleText;
	ImageView thumbImage;
	TextView statusText;
	TextView addressText;
	TextView priceText;
	TextView countText;
	TextView firstButton;
	TextView secondButton;

	OrderItemViewHolder(WeShopMyOrderView orderView) {
	}
}

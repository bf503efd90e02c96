/*
 * Holds the views of one logistics list row so they are not looked up again; the constructor
 * argument is not stored.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

/**
 * 物流列表条目的ViewHolder
 */
public final class LogisticViewHolder {
    RelativeLayout itemContainer;
    TextView nameView;
    TextView timeView;
    TextView contentView;

    LogisticViewHolder(WeShopLogisticView weShopLogisticView) {
    }
}

/*
 * Keeps the title and arrow views of one category group row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a group row of the category panel.
 */
final class GroupViewHolder {

    TextView title;
    ImageView arrow;

    GroupViewHolder(ShopCategoryPanel panel) {
    }
}

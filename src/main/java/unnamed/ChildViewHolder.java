/*
 * Holds the title view of one category row; the title is filled in after construction.
 */
package unnamed;

import android.widget.TextView;

/**
 * The view of a category row of the category panel.
 */
final class ChildViewHolder {

    TextView title;

    ChildViewHolder(ShopCategoryPanel panel) {
    }
}

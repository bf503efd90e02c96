/*
 * Holds the text and icon views of one action row, which the grid list adapter fills and reuses.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an action row of an image-and-text grid list.
 */
final class ActionTextHolder {

    TextView textView;
    ImageView iconView;

    ActionTextHolder(TextListAdapter adapter) {
    }
}

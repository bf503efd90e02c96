/*
 * Holds the text and icon views of one grid list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an action row of a grid list.
 */
final class GridTextHolder {

    TextView textView;
    ImageView iconView;

    GridTextHolder(GridTextAdapter adapter) {
    }
}

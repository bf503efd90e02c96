/*
 * Holds a picture cell's views; the constructor ignores its adapter, so every field starts null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a picture cell of the review's grid.
 */
final class PictureViewHolder {

    ImageView thumb;
    ImageView deleteButton;
    TextView progressText;
    View progressMask;

    PictureViewHolder(PictureGridAdapter adapter) {
    }
}

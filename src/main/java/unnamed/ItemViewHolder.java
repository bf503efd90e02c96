package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    TextView title;
    TextView info;
    ImageView image;

    ItemViewHolder(ImageTextAdapter adapter) {
    }
}

/*
 * Keeps the image and title views of one gallery row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryItemHolder {
    ImageView image;
    TextView title;

    GalleryItemHolder(ModuleImageAdapter adapter, byte unused) {
    }
}

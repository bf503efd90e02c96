/*
 * Reuses the content list rows for a gallery's grid, binding them to the view's list of grid
 * items.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.CListGalleryView;

/**
 * The grid items of a gallery that shows its list as a grid.
 */
public final class GalleryGridAdapter extends FormListAdapter {

    public GalleryGridAdapter(CListGalleryView view, BaseActivity activity) {
        super(activity, CListGalleryView.getGridItems(view));
    }
}

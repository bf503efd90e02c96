/*
 * Reuses the content list rows for a gallery view, taking its items from the view's picture list.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.CListGalleryView;

/**
 * The pictures of a gallery or favourites list.
 */
public final class GalleryAdapter extends FormListAdapter {

    public GalleryAdapter(CListGalleryView view, BaseActivity activity) {
        super(activity, CListGalleryView.getPictures(view));
    }
}

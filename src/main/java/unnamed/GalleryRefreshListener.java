/*
 * On refresh, passes the gallery's current state to its activity's updateState, the same call
 * GalleryLoadTask makes after merging a page.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GalleryRefreshListener
  implements RefreshCallback
{
  private CListGalleryView galleryView;

  public GalleryRefreshListener(CListGalleryView view)
  {
    this.galleryView = view;
  }

  @Override
  public final void onRefresh()
  {
    CListGalleryView.getActivity(this.galleryView).updateState(CListGalleryView.getState(this.galleryView));
  }
}

/*
 * Callback that, on completion, asks CListGalleryView to update the gallery this callback was
 * created for.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GalleryCallback
  implements Callback
{
  private CListGalleryView galleryView;

  public GalleryCallback(CListGalleryView view)
  {
    this.galleryView = view;
  }

  @Override
  public final void onComplete()
  {
    CListGalleryView.update(this.galleryView);
  }
}

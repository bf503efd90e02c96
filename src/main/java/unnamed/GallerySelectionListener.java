/*
 * Reacts to selection changes in the gallery's adapter view. Selecting position 0 lets the
 * activity's sliding layout take touches, and any other position disables that. Selecting the last
 * loaded item loads the next page on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GallerySelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private CListGalleryView galleryView;
  private GalleryState pageState;

  public GallerySelectionListener(CListGalleryView view, GalleryState state)
  {
    this.galleryView = view;
    this.pageState = state;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (position == 0)
      CListGalleryView.getActivity(this.galleryView).slidingLayout.setTouchable(true);
    else
      CListGalleryView.getActivity(this.galleryView).slidingLayout.setTouchable(false);
    // the last loaded item is selected: load the next page
    if ((this.pageState.pictures.size() * CListGalleryView.getPage(this.galleryView) - 1 == position) && (CListGalleryView.getPage(this.galleryView) < CListGalleryView.getPageCount(this.galleryView)) && (!CListGalleryView.isLoading(this.galleryView)))
    {
      // The last loaded position is the picture count of the state given at construction times the
      // current page, minus one; for example, 10 pictures on page 2 gives 19. Refresh is turned
      // off so that the loader appends, and the page is advanced before the thread starts.
      CListGalleryView.setRefresh(this.galleryView, false);
      CListGalleryView.nextPage(this.galleryView);
      new Thread(CListGalleryView.getLoader(this.galleryView)).start();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}

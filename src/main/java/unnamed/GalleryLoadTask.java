/*
 * Merges a freshly fetched page, read from the gallery's state, into the gallery's lists and
 * adapter. A refresh empties both lists. A follow-on page first strips the trailing placeholder.
 * The page's pictures are appended if it has any, otherwise its grid items are. The task ends by
 * showing the empty view or the header, handing the state to the activity and clearing the loading
 * flag.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GalleryLoadTask
  implements Runnable
{
  private CListGalleryView galleryView;

  public GalleryLoadTask(CListGalleryView view)
  {
    this.galleryView = view;
  }

  @Override
  public final void run()
  {
    if (CListGalleryView.isRefresh(this.galleryView))
    {
      // Both lists are cleared on a refresh, whatever kind of content the new page carries, so
      // nothing from before the refresh remains.
      CListGalleryView.getPictures(this.galleryView).clear();
      CListGalleryView.getGridItems(this.galleryView).clear();
    }
    else
    {
      // drop the trailing loading markers before appending the new page
      if ((CListGalleryView.getPictures(this.galleryView).size() > 0) && ((CListGalleryView.getPictures(this.galleryView).get(CListGalleryView.getPictures(this.galleryView).size() - 1) instanceof ProgressMarker)))
      {
        // Only the last element is removed, and only when it is a ProgressMarker; for example,
        // [p1, p2, marker] becomes [p1, p2].
        CListGalleryView.getPictures(this.galleryView).remove(CListGalleryView.getPictures(this.galleryView).size() - 1);
        // With a page count of 1, the current adapter, cast to GalleryAdapter, is pointed at the
        // trimmed list and notified at once.
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getAdapterView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getPictures(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }
      // The grid list is trimmed the same way, but its placeholder is a FooterMarker and its
      // adapter a GalleryGridAdapter.
      if ((CListGalleryView.getGridItems(this.galleryView).size() > 0) && ((CListGalleryView.getGridItems(this.galleryView).get(CListGalleryView.getGridItems(this.galleryView).size() - 1) instanceof FooterMarker)))
      {
        CListGalleryView.getGridItems(this.galleryView).remove(CListGalleryView.getGridItems(this.galleryView).size() - 1);
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryGridAdapter adapter = (GalleryGridAdapter)CListGalleryView.getAdapterView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getGridItems(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // Pictures take priority: grid items from the same page are appended only when the page has no
    // pictures.
    if (CListGalleryView.getState(this.galleryView).pictures.size() > 0)
    {
      for (PictureItem picture : CListGalleryView.getState(this.galleryView).pictures)
        CListGalleryView.getPictures(this.galleryView).add(picture);
      int totalPages = CListGalleryView.getState(this.galleryView).paging.totalPages;
      CListGalleryView.getPage(this.galleryView);
      // Beyond page 1, the existing adapter gets the grown list, and any exception there, such as
      // a cast to the other adapter type, is caught and ignored. On page 1 a new adapter is
      // installed.
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        try
        {
          GalleryAdapter adapter = (GalleryAdapter)CListGalleryView.getAdapterView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getPictures(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListGalleryView.getAdapterView(this.galleryView).setAdapter(new GalleryAdapter(this.galleryView, CListGalleryView.getActivity(this.galleryView)));
      }
    }
    else if (CListGalleryView.getState(this.galleryView).gridItems.size() > 0)
    {
      for (GridItemData gridItem : CListGalleryView.getState(this.galleryView).gridItems)
        CListGalleryView.getGridItems(this.galleryView).add(gridItem);
      int totalPages = CListGalleryView.getState(this.galleryView).paging.totalPages;
      CListGalleryView.getPage(this.galleryView);
      // Grid items follow the same split: later pages reuse the GalleryGridAdapter, and page 1
      // builds a new one.
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        try
        {
          GalleryGridAdapter adapter = (GalleryGridAdapter)CListGalleryView.getAdapterView(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getGridItems(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListGalleryView.getAdapterView(this.galleryView).setAdapter(new GalleryGridAdapter(this.galleryView, CListGalleryView.getActivity(this.galleryView)));
      }
    }
    // Runs after the new page is appended, so a list with no pictures shows its empty view.
    if ((CListGalleryView.getPictures(this.galleryView).size() <= 0) && (CListGalleryView.getGridItems(this.galleryView).size() <= 0))
      this.galleryView.showEmptyView(CListGalleryView.getState(this.galleryView).header);
    else
      CListGalleryView.setHeader(this.galleryView, CListGalleryView.getState(this.galleryView).header);
    // The loading flag is cleared last, so a new page request, which checks isLoading, can start
    // only after this merge has finished.
    CListGalleryView.getActivity(this.galleryView).updateState(CListGalleryView.getState(this.galleryView));
    CListGalleryView.setLoading(this.galleryView, false);
  }
}

/*
 * Background runnable that fetches one page of gallery data and routes the outcome. It stores the
 * fetched state on the gallery and dismisses the progress dialog. On success it hands off to the
 * gallery's onLoaded. When the result reports failure it posts a GalleryPostTask, and when the
 * fetch throws it posts an ErrorDialogTask; both go to the gallery's handler so that the UI work
 * runs on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GalleryFetchTask
  implements Runnable
{
  final CListGalleryView galleryView;

  public GalleryFetchTask(CListGalleryView view)
  {
    this.galleryView = view;
  }

  @Override
  public final void run()
  {
    // The loading flag is set before the request; in this class only the exception path clears it
    // again.
    CListGalleryView.setLoading(this.galleryView, true);
    try
    {
      CListGalleryView.setState(this.galleryView, ApiClient.fetchList(CListGalleryView.getActivity(this.galleryView), CListGalleryView.getRequestPath(this.galleryView), "", CListGalleryView.getPage(this.galleryView), 0, CListGalleryView.getRequestParam(this.galleryView)));
      CListGalleryView.setInitialLoad(this.galleryView, false);
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      // A result whose status is not a success goes to the handler along with its message instead
      // of going to onLoaded.
      if (!CListGalleryView.getState(this.galleryView).status.success)
      {
        ListResult status = CListGalleryView.getState(this.galleryView).status;
        String message = CListGalleryView.getState(this.galleryView).status.message;
        this.galleryView.handler.post(new GalleryPostTask(this, status, message));
      }
      else
      {
        CListGalleryView.onLoaded(this.galleryView);
      }
    }
    catch (Exception e)
    {
      CListGalleryView.getProgressDialog(this.galleryView).dismiss();
      CListGalleryView.setLoading(this.galleryView, false);
      this.galleryView.handler.post(new ErrorDialogTask(this, e));
    }
  }
}

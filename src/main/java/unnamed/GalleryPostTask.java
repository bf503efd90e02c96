/*
 * Runnable posted by GalleryFetchTask when the fetched result reports failure; on the handler's
 * thread it has the gallery show an error for its activity using the failed ListResult.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryPostTask
  implements Runnable
{
  private GalleryFetchTask fetchTask;
  private ListResult page;
  private String title;

  GalleryPostTask(GalleryFetchTask task, ListResult result, String text)
  {
    this.fetchTask = task;
    this.page = result;
    this.title = text;
  }

  @Override
  public final void run()
  {
    this.fetchTask.galleryView.showError(CListGalleryView.getActivity(this.fetchTask.galleryView), this.page);
    ArrayList list = new ArrayList();
    HashMap map = new HashMap();
    map.put("text", this.title);
    list.add(map);
  }
}

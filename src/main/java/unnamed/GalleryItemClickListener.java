/*
 * Opens the action of a tapped gallery picture. The tap position indexes the gallery's picture
 * list, and the chosen action is passed to ActionLauncher together with the gallery's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.view.CListGalleryView;

public final class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CListGalleryView galleryView;

  public GalleryItemClickListener(CListGalleryView view)
  {
    this.galleryView = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Taps on an empty list are ignored, and so are positions at or beyond the list size; for
    // example, position 5 with 5 pictures does nothing.
    if ((CListGalleryView.getPictures(this.galleryView).size() > 0) && (CListGalleryView.getPictures(this.galleryView).size() > position))
    {
      PictureItem picture = (PictureItem)CListGalleryView.getPictures(this.galleryView).get(position);
      // A picture with a null or empty action list does nothing when tapped.
      if ((picture.actions != null) && (picture.actions.size() > 0))
      {
        // the action flagged as default wins, else the first one
        ActionItem action = (ActionItem)picture.actions.get(0);
        for (int i = 0; i < picture.actions.size(); i++)
        {
          if (((ActionItem)picture.actions.get(i)).isDefault)
          {
            action = (ActionItem)picture.actions.get(i);
            break;
          }
        }
        if (action != null)
          ActionLauncher.launch(CListGalleryView.getActivity(this.galleryView), action, null);
        return;
      }
    }
  }
}

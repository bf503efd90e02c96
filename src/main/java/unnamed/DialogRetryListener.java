/*
 * Handles the retry button of the error dialog built by ErrorDialogTask: it shows the gallery's
 * progress dialog again and then runs the gallery's loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGalleryView;

final class DialogRetryListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  DialogRetryListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getProgressDialog(this.task.fetchTask.galleryView).show();
    new Thread(CListGalleryView.getLoader(this.task.fetchTask.galleryView)).start();
  }
}

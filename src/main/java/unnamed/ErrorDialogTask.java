/*
 * Runnable that GalleryFetchTask posts to the gallery's handler when a fetch throws. It shows an
 * alert with the exception's message, a retry button backed by DialogRetryListener and a cancel
 * button backed by DialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.view.CListGalleryView;

final class ErrorDialogTask
  implements Runnable
{
  private Exception error;
  final GalleryFetchTask fetchTask;

  ErrorDialogTask(GalleryFetchTask task, Exception exception)
  {
    this.fetchTask = task;
    this.error = exception;
  }

  @Override
  public final void run()
  {
    // An exception while building or showing the dialog is caught and dropped, and the task just
    // ends.
    try
    {
      new AlertDialog.Builder(CListGalleryView.getActivity(this.fetchTask.galleryView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new DialogRetryListener(this)).setNegativeButton(2131165225, new DialogCancelListener(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}

/*
 * Handles the negative button of the error dialog built by ErrorDialogTask by finishing the
 * gallery's activity, which it reaches through the task's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGalleryView;

final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  DialogCancelListener(ErrorDialogTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CListGalleryView.getActivity(this.task.fetchTask.galleryView).finish();
  }
}

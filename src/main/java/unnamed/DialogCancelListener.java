package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGalleryView;

final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask r;

  DialogCancelListener(ErrorDialogTask task)
  {
    this.r = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Cancelling the error dialog closes the whole gallery activity.
    CListGalleryView.getActivity(this.r.fetchTask.galleryView).finish();
  }
}

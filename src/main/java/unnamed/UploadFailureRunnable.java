package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * Posted to the view's handler when a photo upload throws. It sets that cell's progress to 0 and
 * status to 1, then redraws the grid. A new PhotoUploadTask for the same index sets the status
 * back to 0.
 */
final class UploadFailureRunnable implements Runnable {
  private PhotoUploadTask task;

  UploadFailureRunnable(PhotoUploadTask paramPhotoUploadTask) {
    this.task = paramPhotoUploadTask;
  }

  @Override
  public final void run() {
    WeShopEvaluationView.getPictureAdapter(this.task.view).getEntry(this.task.index).progress = 0;
    WeShopEvaluationView.getPictureAdapter(this.task.view).getEntry(this.task.index).status = 1;
    WeShopEvaluationView.getPictureAdapter(this.task.view).notifyDataSetChanged();
   }
}

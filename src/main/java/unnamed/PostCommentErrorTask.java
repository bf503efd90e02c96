/*
 * Runnable that reaches the detail view through task.listener.view and passes the failed result's
 * status message to the view's static showMessage helper, along with the view's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Shows the server's message after a failed submit. The input and list stay unchanged.
 */
final class PostCommentErrorTask
  implements Runnable
{
  private PostCommentTask task;
  private SubmitResult result;

  PostCommentErrorTask(PostCommentTask task, SubmitResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.task.listener.view, WeShopDetailPageView.getActivity(this.task.listener.view), this.result.status.message);
  }
}

/*
 * Second step of the comment delete chain. It calls ApiClient.deleteComment with the clicked
 * comment's id. On success it posts ProductCommentRemovedTask; otherwise it posts
 * ProductCommentDeleteFailedTask with the reply. Each runnable gets this task as its
 * back-reference.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Runs on a worker thread. The outcome is posted to the page's handler, so the UI is only touched
 * there.
 */
final class ProductCommentDeleteTask
  implements Runnable
{
  /**
   * The field named task holds the click listener; both follow-up runnables read the adapter and
   * the comment through it.
   */
  final ProductCommentDeleteClickListener task;

  ProductCommentDeleteTask(ProductCommentDeleteClickListener task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    try
    {
      EditNumResult result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.task.owner.view), this.task.comment.id);
      // A refused deletion leaves the adapter's list untouched; only the reply's message reaches
      // the user.
      if (!result.success)
      {
        WeShopDetailPageView.getHandler(this.task.owner.view).post(new ProductCommentDeleteFailedTask(this, result));
        return;
      }
      WeShopDetailPageView.getHandler(this.task.owner.view).post(new ProductCommentRemovedTask(this));
      return;
    }
    catch (Exception e)
    {
      // On an exception only a network error is shown.
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopDetailPageView.getActivity(this.task.owner.view));
    }
  }
}

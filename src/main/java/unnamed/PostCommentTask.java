/*
 * Runnable that posts a comment through ApiClient. It reads the page's state through
 * WeShopDetailPageView's static accessors on the listener's view: the reply prefix and ids, the
 * item id, the input text and the shop id. It clears the reply ids when the prefix is gone, then
 * sends the SubmitResult to a success or error runnable on the page's handler. Each runnable gets
 * this task as its back-reference.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Worker that posts the text from the comment input and hands the result to the page handler.
 */
final class PostCommentTask
  implements Runnable
{
  final PostCommentClickListener listener;

  PostCommentTask(PostCommentClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      // The comment is a reply only while the input still holds the reply's "@name:" prefix;
      // once the user has erased it, both reply ids are reset to 0.
      if ((WeShopDetailPageView.getReplyPrefix(this.listener.view) == null) || (WeShopDetailPageView.getCommentInput(this.listener.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.listener.view)) == -1))
      {
        WeShopDetailPageView.setReplyParentId(this.listener.view, 0L);
        WeShopDetailPageView.setReplyCommentId(this.listener.view, 0L);
      }
      // The reply ids are read after the reset above, so a reply whose prefix was erased goes out
      // with 0 for both ids. The last two arguments are always empty strings.
      SubmitResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getItemId(this.listener.view), WeShopDetailPageView.getCommentInput(this.listener.view).getText().toString(), WeShopDetailPageView.getReplyParentId(this.listener.view), WeShopDetailPageView.getReplyCommentId(this.listener.view), WeShopDetailPageView.getDetail(this.listener.view).shop.shopId, "", "");
      if (result.status.success)
        WeShopDetailPageView.getHandler(this.listener.view).post(new PostCommentSuccessTask(this, result));
      else
        WeShopDetailPageView.getHandler(this.listener.view).post(new PostCommentErrorTask(this, result));
      // The dialog closes after either outcome is posted, and also on an exception.
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      // Any failure ends here, including a null result, a null detail or a network error. Nothing
      // is posted to the handler, so the user sees no message.
      e.printStackTrace();
      WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}

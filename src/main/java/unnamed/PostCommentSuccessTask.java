/*
 * Runnable that updates the detail page after a comment has been posted, reaching the view through
 * task.listener.view. It resets the input, then either starts a new comment list or prepends to
 * the existing one, and ends on tab 0 on every path.
 */
package unnamed;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Applies a successful submit on the handler thread. It clears the input and puts the returned
 * comment at the top of the list on tab 0.
 */
final class PostCommentSuccessTask
  implements Runnable
{
  private PostCommentTask task;
  private SubmitResult result;

  PostCommentSuccessTask(PostCommentTask task, SubmitResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.getCommentInput(this.task.listener.view).setText("");
    // The keyboard is hidden and the input restyled and unfocused, so the list is visible again.
    WeShopDetailPageView.getInputMethodManager(this.task.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.task.listener.view).getWindowToken(), 0);
    WeShopDetailPageView.getCommentInput(this.task.listener.view).setBackgroundResource(R.drawable.weshop_white_border_bg);
    WeShopDetailPageView.getCommentInput(this.task.listener.view).clearFocus();
    // With no current comments, a new list and adapter are created and the hidden list view is
    // shown.
    if ((WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments == null) || (WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.size() <= 0))
    {
      // A null or empty list is replaced by a new ArrayList, so the adapter below is built around
      // this new object.
      WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments = new ArrayList();
      // 0 is View.VISIBLE.
      WeShopDetailPageView.getItemsView(this.task.listener.view).setVisibility(0);
      WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.add(this.result.comment);
      // The adapter is given this exact list object, which the later branches prepend to.
      WeShopDetailPageView.setItemsAdapter(this.task.listener.view, new WeShopItemAdapter(this.task.listener.view, WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments));
      WeShopDetailPageView.getItemsView(this.task.listener.view).setAdapter(WeShopDetailPageView.getItemsAdapter(this.task.listener.view));
      // This path sets tab 0 itself and returns before the final setTab.
      this.task.listener.view.setTab(0);
      return;
    }
    // This is always true here, because the empty case has already returned.
    if (WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.size() > 0)
    {
      // keep at most three comments, newest first
      if (WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.size() > 2)
      {
        // Three comments [a, b, c] become [new, a, b]. The third is dropped before the new one is
        // inserted.
        WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.remove(2);
        // A longer list keeps its length: [a, b, c, d] becomes [new, a, b, d].
        WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.add(0, this.result.comment);
        WeShopDetailPageView.getItemsAdapter(this.task.listener.view).notifyDataSetChanged();
        this.task.listener.view.setTab(0);
        return;
      }
      // With one or two comments, the new one is just put at the front.
      WeShopDetailPageView.getDetail(this.task.listener.view).extras.comments.add(0, this.result.comment);
      // One comment [a] becomes [new, a], and two become [new, a, b].
      WeShopDetailPageView.getItemsAdapter(this.task.listener.view).notifyDataSetChanged();
    }
    // Reached only for one or two comments; the other paths call setTab(0) themselves and return.
    this.task.listener.view.setTab(0);
  }
}

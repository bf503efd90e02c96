/*
 * Applies a successful follow response to the personal center view, after FollowTask posts it
 * through the view's handler.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Runs on the UI thread: marks the item liked, updates the count label and changes the button
 * text.
 */
final class FollowResultTask
  implements Runnable
{
  FollowResultTask(FollowTask task, ApiResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run() {
    WeShopPersonalCenterView.getUserInfo(this.task.view).liked = true;
    // The count is pre-incremented before it is appended, so a stored likeCount of 9 becomes 10
    // and the label reads the string, a space, then 10.
    WeShopPersonalCenterView.getFansText(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(2131165585) + " " + ++WeShopPersonalCenterView.getUserInfo(this.task.view).likeCount);
    WeShopPersonalCenterView.getFollowButton(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(2131165587));
    // Stored data is replaced only when the response carries data; otherwise the previous data
    // stays.
    if (this.response.data != null)
      WeShopPersonalCenterView.getUserInfo(this.task.view).data = this.response.data;
  }

  /**
   * The task is kept for its view, which every step of run reads through.
   */
  private FollowTask task;
  private ApiResponse response;
}

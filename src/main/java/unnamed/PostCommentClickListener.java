/*
 * Tap handler for posting a comment on the detail page: it shows the loading dialog, then runs
 * PostCommentTask on a new thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Posts the comment, but only when the network is available. The loading dialog is then closed by
 * PostCommentTask.
 */
public final class PostCommentClickListener
  implements View.OnClickListener
{
  final WeShopDetailPageView view;

  public PostCommentClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    // With no network nothing happens: no dialog, no message and no thread.
    if (DensityUtil.isNetworkAvailable((Context)WeShopDetailPageView.getActivity(this.view)))
    {
      // The dialog is shown on the tapping thread before the worker starts.
      WeShopDetailPageView.getLoadingDialog(this.view).show();
      new Thread(new PostCommentTask(this)).start();
    }
  }
}

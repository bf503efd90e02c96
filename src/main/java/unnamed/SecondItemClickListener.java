/*
 * Launches the action of the detail's second action entry on tap. The list must hold at least two
 * entries, since index 1 is read directly.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class SecondItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public SecondItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ActionEntry)WeShopDetailPageView.getDetail(this.view).actions.get(1)).action, null);
  }
}

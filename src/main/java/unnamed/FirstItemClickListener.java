/*
 * Launches the action of the detail's first action entry on tap. The detail must hold at least one
 * entry, since index 0 is read directly.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class FirstItemClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public FirstItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ActionEntry)WeShopDetailPageView.getDetail(this.view).actions.get(0)).action, null);
  }
}

/*
 * Opens the base activity to show the detail's pictures. The intent carries the pictures under the
 * Pictures key and a new ActionItem under the ActionItem key, with its type set to a fixed code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class PicturesClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public PicturesClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 200002;
    intent.putExtra("ActionItem", actionItem);
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}

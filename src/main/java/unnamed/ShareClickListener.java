/*
 * Opens the share screen with the item's title, a fixed description string and the view's action
 * item. The first picture URL goes along as the image only when the picture list is non-empty. An
 * item without pictures therefore sends no ImageURL extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.ShareActivity;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class ShareClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView view;

  public ShareClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).info.title);
    if (WeShopDetailPageView.getDetail(this.view).info.pictures.size() > 0)
      intent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.view).info.pictures.get(0));
    intent.putExtra("Description", "description");
    intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}

/*
 * Opens the order whose id is in MyApplication.paymentOrderId through ActionLauncher, using the
 * login view's activity. If no id is stored, it shows a short toast with a string resource
 * instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.view.WeShopLoginView;

public final class PaymentOrderClickListener
  implements View.OnClickListener
{
  private WeShopLoginView loginView;

  public PaymentOrderClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A null id and an empty id are both treated as missing.
    if ((MyApplication.paymentOrderId == null) || (MyApplication.paymentOrderId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(2131165387), Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem localActionItem = new ActionItem();
    // The item carries actionId 20, viewType 10 and the stored id as sourceId, the same shape that
    // ReceiveOrderClickListener builds.
    localActionItem.actionId = 20;
    localActionItem.viewType = 10;
    localActionItem.sourceId = MyApplication.paymentOrderId;
    ActionLauncher.open(WeShopLoginView.getActivity(this.loginView), localActionItem, null);
  }
}

/*
 * Handles the address screen's result for the order cart view. When a receiver comes back, it
 * shows the receiver and address rows, hides the empty-address placeholder and records the
 * receiver id on the view. A background CartUpdateTask starts only when the address id actually
 * changed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

public final class CartReceiverResultListener
  implements ActivityResultListener
{
  final WeShopOrderCartView view;
  final CartResultListener listener;

  public CartReceiverResultListener(WeShopOrderCartView paramWeShopOrderCartView, CartResultListener paramCartResultListener)
  {
    this.view = paramWeShopOrderCartView;
    this.listener = paramCartResultListener;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only request 60234 with result code 10002 or 10003 is handled, and any other result returns
    // before the intent is read.
    if ((paramInt1 != 60234) || ((paramInt2 != 10002) && (paramInt2 != 10003)))
      return;
    ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
    // A result without a ReceiverInfo extra changes nothing on screen.
    if (localReceiverInfo != null)
    {
      WeShopOrderCartView.getReceiverView(this.view).setVisibility(View.VISIBLE);
      WeShopOrderCartView.getAddressView(this.view).setVisibility(View.VISIBLE);
      WeShopOrderCartView.getEmptyAddressView(this.view).setVisibility(View.GONE);
      String str = WeShopOrderCartView.getActivity(this.view).getResources().getString(2131165565);
      // The mobile number is preferred. The phone number is used only when the mobile number is
      // empty, and if both are empty the receiver text keeps its previous value.
      if (!localReceiverInfo.mobileNumber.equals(""))
        WeShopOrderCartView.getReceiverView(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
      else if (!localReceiverInfo.phoneNumber.equals(""))
        WeShopOrderCartView.getReceiverView(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
      WeShopOrderCartView.getAddressView(this.view).setText(localReceiverInfo.address);
      WeShopOrderCartView.setReceiverId(this.view, (long)localReceiverInfo.id);
      // The stored address id is updated before the thread starts, so picking the same address
      // again does not trigger another cart update.
      if (WeShopOrderCartView.getCurrentAddressId(this.view) != localReceiverInfo.id)
      {
        WeShopOrderCartView.setCurrentAddressId(this.view, localReceiverInfo.id);
        new Thread(new CartUpdateTask(this, localReceiverInfo)).start();
      }
    }
  }
}

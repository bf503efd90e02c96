/*
 * Listener given to the quantity dialog. It stores the picked count on the order submit view,
 * marks it changed, and warns when the count exceeds stock.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

/**
 * Stores each value picked in the quantity dialog as the pending buy count.
 */
final class BuyCountChangeListener
  implements OnChangeListener
{
  /**
   * The dialog listener this belongs to; its view is the order submit screen whose count is read
   * and written.
   */
  private DialogQuantityClickListener owner;

  BuyCountChangeListener(DialogQuantityClickListener dialogQuantityClickListener)
  {
    this.owner = dialogQuantityClickListener;
  }

  @Override
  public final void onChange(int value) {
    // The flag is set only when the value differs, and the confirm button fetches new prices only
    // when it is set.
    if (value != WeShopOrderSubmitView.getNewBuyCount(this.owner.view)) {
      WeShopOrderSubmitView.setCountChanged(this.owner.view, true);
    }

    // Stored whether or not it changed. For example, with 3 stored, picking 3 leaves the flag as
    // it was, while picking 5 sets it and stores 5.
    WeShopOrderSubmitView.setNewBuyCount(this.owner.view, value);

    // A value above stock is still stored; a short toast is the only warning.
    if (value > WeShopOrderSubmitView.getItem(this.owner.view).stock)
      Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getActivity(this.owner.view).getString(2131165654), 0).show();
  }
}

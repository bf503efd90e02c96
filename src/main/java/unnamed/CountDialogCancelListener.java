/*
 * The cancel handler of the quantity dialog, owned by a DialogQuantityClickListener; it only
 * dismisses the dialog it gets from the submit view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

/**
 * Cancel button. It closes the dialog and leaves the pending count alone; the next open resets it.
 */
final class CountDialogCancelListener
  implements View.OnClickListener
{
  private DialogQuantityClickListener owner;

  CountDialogCancelListener(DialogQuantityClickListener dialogQuantityClickListener)
  {
    this.owner = dialogQuantityClickListener;
  }

  @Override
  public final void onClick(View v) {
    // Nothing is written back to the order before the dialog closes.
    WeShopOrderSubmitView.getCountDialog(this.owner.view).dismiss();
  }
}

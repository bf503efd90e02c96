/*
 * A dialog button handler that only dismisses the dialog it was clicked in, and it ignores the
 * logistics view given to it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

public final class DialogDismissClickListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissClickListener(WeShopLogisticView paramWeShopLogisticView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}

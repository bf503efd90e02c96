/*
 * Dialog button listener that only dismisses the dialog it is attached to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class DialogCloseListener
  implements DialogInterface.OnClickListener
{
  public DialogCloseListener(WeShopOrderSubmitView v)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

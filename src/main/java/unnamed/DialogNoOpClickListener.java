/*
 * A dialog button handler whose click does nothing, and whose constructor ignores the login view
 * passed in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopLoginView;

public final class DialogNoOpClickListener
  implements DialogInterface.OnClickListener
{
  public DialogNoOpClickListener(WeShopLoginView paramWeShopLoginView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}

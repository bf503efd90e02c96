package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

/**
 * Does nothing on click. The dialog still closes through its default button handling.
 */
public final class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogListener(WeShopReceiverAddressAddView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}

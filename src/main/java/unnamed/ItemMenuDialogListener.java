/*
 * Handles a tap on a row of a menu dialog shown on a detail page view. It sends the row either to
 * a menu action or to the page loader.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class ItemMenuDialogListener
  implements DialogInterface.OnClickListener
{
  private CharSequence[] items;
  private WeiboDetailPageView view;
  private Context context;
  private EditNumResult menu;

  public ItemMenuDialogListener(WeiboDetailPageView paramWeiboDetailPageView, EditNumResult paramEditNumResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.view = paramWeiboDetailPageView;
    this.menu = paramEditNumResult;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Menu rows map to actions by index. The row just past the last action loads more, but only
    // while complete is false.
    if (paramInt < this.menu.actions.size())
    {
      // The row index is used directly as the list position, so the dialog rows must follow the
      // order of menu.actions.
      ActionLauncher.launch(this.context, (ActionItem)this.menu.actions.get(paramInt), null);
    }
    else if ((paramInt == this.menu.actions.size()) && (!this.menu.complete))
    {
      // The page loader runs on a new thread, so the dialog callback returns without waiting for
      // the load.
      new Thread(WeiboDetailPageView.getPageLoader(this.view)).start();
    }
    else
    {
      CharSequence[] localItems = this.items;
    }
  }
}

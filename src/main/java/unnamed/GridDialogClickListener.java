/*
 * Handles a choice in a list dialog built from a result's actions. An index below the action count
 * launches that action in the stored context. The index just past them restarts the grid fetch on
 * a new thread, but only while the result is not complete.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridDialogClickListener implements DialogInterface.OnClickListener
{
  public GridDialogClickListener(CListGridView paramClistGridView, EditNumResult paramEditNumResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.listView = paramClistGridView;
    this.result = paramEditNumResult;
    this.context = paramContext;
    this.sequences = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // With three actions, choices 0 to 2 launch them and choice 3 retries.
    if (paramInt < this.result.actions.size())
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(paramInt), null);
    // the entry after the actions retries the fetch
    else if ((paramInt == this.result.actions.size()) && (this.result.complete == false))
      new Thread(CListGridView.getFetchRunnable(this.listView)).start();
    else
    {
      CharSequence[] arrayOfCharSequence = this.sequences;
    }
  }

  private CListGridView listView;

  private EditNumResult result;

  private Context context;

  private CharSequence[] sequences;
}

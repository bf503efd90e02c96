/*
 * Click handler for one action in a GridTextAdapter: it records the action as the selected one on
 * the adapter's list view and then opens it, so the selection is in place before the open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGridView;

final class ListItemClickListener
  implements View.OnClickListener
{
  private GridTextAdapter adapterHolder;
  private ActionItem item;

  ListItemClickListener(GridTextAdapter adapter, ActionItem action)
  {
    this.adapterHolder = adapter;
    this.item = action;
  }

  @Override
  public final void onClick(View view)
  {
    CListGridView.setSelectedAction(this.adapterHolder.listView, this.item);
    CListGridView.openSelectedAction(this.adapterHolder.listView);
  }
}

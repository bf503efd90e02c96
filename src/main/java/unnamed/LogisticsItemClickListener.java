/*
 * Handles a click on one logistics action item. It makes this item the selected one, redraws the
 * items through bindItems into the view's item container, and starts LogisticsLoadTask to fetch
 * that item's logistics.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsItemClickListener
  implements View.OnClickListener
{
  final WeShopLogisticView view;
  private List items;
  final ActionItem item;

  public LogisticsItemClickListener(WeShopLogisticView paramWeShopLogisticView, List paramList, ActionItem paramActionItem)
  {
    this.view = paramWeShopLogisticView;
    this.items = paramList;
    this.item = paramActionItem;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Every item in the list is deselected first, and this item is selected only after the loop
    // ends. If this item is in the list, it ends up the only selected one.
    for (int i = 0; ; i++)
    {
      if (i >= this.items.size())
      {
        this.item.selected = true;
        this.view.bindItems(this.items, WeShopLogisticView.getItemContainer(this.view));
        new Thread(new LogisticsLoadTask(this)).start();
        return;
      }
      ((ActionItem)this.items.get(i)).selected = false;
    }
  }
}

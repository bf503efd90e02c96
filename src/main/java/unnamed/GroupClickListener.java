/*
 * Handles taps on category groups in the shop panel. A group with no children acts as a category
 * choice: the search text and keyword are cleared, the panel is hidden and products reload for
 * that group's id. Every tap then swaps the group's indicator image by its expanded state and
 * returns false, so the list still expands or collapses the group itself.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.ralrotra.client2967037.view.WeShopShopHomeView;

import java.util.ArrayList;

final class GroupClickListener
  implements ExpandableListView.OnGroupClickListener
{
  private ArrayList groups;
  private ShopCategoryPanel panel;

  GroupClickListener(ShopCategoryPanel panel, ArrayList groups)
  {
    this.panel = panel;
    this.groups = groups;
  }

  @Override
  public final boolean onGroupClick(ExpandableListView parent, View groupView, int groupPosition, long id)
  {
    CategoryGroup group = (CategoryGroup)this.groups.get(groupPosition);
    // a group without children is selected directly
    if (group.children.size() == 0)
    {
      WeShopShopHomeView.getSearchInput(this.panel.shopHomeView).setText("");
      this.panel.hide();
      WeShopShopHomeView.setCategoryId(this.panel.shopHomeView, group.id);
      WeShopShopHomeView.setKeyword(this.panel.shopHomeView, "");
      this.panel.shopHomeView.loadProducts(WeShopShopHomeView.getCategoryId(this.panel.shopHomeView), "", "");
    }
    // The check sees the state before the tap takes effect, because the list toggles the group
    // only after this listener returns false.
    if (this.panel.groupList.isGroupExpanded(groupPosition))
    {
      ((ImageView)groupView.findViewById(2131361861)).setImageResource(2130837729);
      return false;
    }
    ((ImageView)groupView.findViewById(2131361861)).setImageResource(2130837707);
    return false;
  }
}

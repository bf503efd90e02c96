/*
 * Supplies a two-level list of category groups and their child items for the shop category panel.
 * Group rows show the group name and an arrow. Child rows show the item name and, when tapped, run
 * ChildItemClickListener for that item. Both kinds of row reuse a recycled view and its tagged
 * holder instead of inflating again. The owner panel is kept so holders and listeners can reach
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;

import java.util.ArrayList;

final class ShopExpandableAdapter extends BaseExpandableListAdapter
{
  /**
   * Visible to the package so ChildItemClickListener can hide the panel and reach its shop home
   * view.
   */
  final ShopCategoryPanel owner;
  private BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The empty list is replaced by the constructor's argument. The adapter holds that same list, so
   * changes made to it elsewhere show up on the next bind.
   */
  private ArrayList groups = new ArrayList();

  public ShopExpandableAdapter(ShopCategoryPanel paramShopCategoryPanel, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.owner = paramShopCategoryPanel;
    this.activity = paramBaseActivity;
    this.groups = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public Object getChild(int paramInt1, int paramInt2)
  {
    // Positions index first into groups and then into that group's children, so an out-of-range
    // position throws.
    return ((CategoryItem)((CategoryGroup)this.groups.get(paramInt1)).children.get(paramInt2));
  }

  @Override
  public long getChildId(int paramInt1, int paramInt2)
  {
    // Ids are just positions, which is why hasStableIds returns false.
    return paramInt2;
  }

  @Override
  public View getChildView(int paramInt1, int paramInt2, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    ChildViewHolder localHolder;
    if (paramView == null)
    {
      localHolder = new ChildViewHolder(this.owner);
      // Inflating with no parent drops the root's layout parameters from the XML.
      paramView = this.inflater.inflate(2130903054, null);
      TextView localTextView = paramView.findViewById(2131361826);
      localHolder.title = localTextView;
      paramView.setTag(localHolder);
    }
    else
    {
      localHolder = (ChildViewHolder)paramView.getTag();
    }
    CategoryItem localItem = (CategoryItem)((CategoryGroup)this.groups.get(paramInt1)).children.get(paramInt2);
    String str = localItem.name;
    // A null or empty name clears the title, so a recycled row shows no other item's text.
    if ((str != null) && (!localItem.name.equals("")))
      localHolder.title.setText(localItem.name);
    else
      localHolder.title.setText("");
    // A fresh listener is set on every bind, so a recycled row opens the item now at this
    // position, not the one it showed before.
    paramView.setOnClickListener(new ChildItemClickListener(this, localItem));
    return paramView;
  }

  @Override
  public int getChildrenCount(int paramInt)
  {
    return ((CategoryGroup)this.groups.get(paramInt)).children.size();
  }

  @Override
  public Object getGroup(int paramInt)
  {
    return ((CategoryGroup)this.groups.get(paramInt));
  }

  @Override
  public int getGroupCount()
  {
    return this.groups.size();
  }

  @Override
  public long getGroupId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getGroupView(int paramInt, boolean paramBoolean, View paramView, ViewGroup paramViewGroup)
  {
    GroupViewHolder localHolder;
    if (paramView == null)
    {
      localHolder = new GroupViewHolder(this.owner);
      paramView = this.inflater.inflate(2130903055, null);
      TextView localTextView = paramView.findViewById(2131361826);
      localHolder.title = localTextView;
      ImageView localImageView = paramView.findViewById(2131361861);
      localHolder.arrow = localImageView;
      paramView.setTag(localHolder);
    }
    else
    {
      localHolder = (GroupViewHolder)paramView.getTag();
    }
    CategoryGroup localGroup = (CategoryGroup)this.groups.get(paramInt);
    // the arrow is hidden for groups without children
    if (localGroup.children.size() == 0)
      localHolder.arrow.setVisibility(View.INVISIBLE);
    else
      localHolder.arrow.setVisibility(View.VISIBLE);
    String str = localGroup.name;
    if ((str != null) && (!localGroup.name.equals("")))
      localHolder.title.setText(localGroup.name);
    return paramView;
  }

  @Override
  public boolean hasStableIds()
  {
    return false;
  }

  @Override
  public boolean isChildSelectable(int paramInt1, int paramInt2)
  {
    return true;
  }
}

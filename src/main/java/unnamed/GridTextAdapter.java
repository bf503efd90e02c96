/*
 * Builds the rows of a text list of action items for a CListGridView. It inflates one row layout
 * and keeps the row's text and icon views in a GridTextHolder stored as the row's tag. The row at
 * the view's selected index gets a different text color, icon types 10 and 11 pick one of two
 * drawables, and tapping the text runs ListItemClickListener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.CListGridView;

import java.util.ArrayList;

public final class GridTextAdapter extends BaseAdapter
{
  public GridTextAdapter(CListGridView paramListGridView, ArrayList paramArrayList)
  {
    this.listView = paramListGridView;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)CListGridView.getActivity(paramListGridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    // A null item returns the given convert view unchanged, which may itself be null.
    if (localActionItem != null)
    {
      GridTextHolder holder;
      // A view without a holder tag is replaced by a fresh inflation instead of being reused.
      if ((paramView == null) || (paramView.getTag() == null))
      {
        holder = new GridTextHolder(this);
        paramView = this.inflater.inflate(2130903084, null);
        holder.textView = paramView.findViewById(2131361877);
        holder.iconView = paramView.findViewById(2131362009);
        paramView.setTag(holder);
      }
      else
        holder = (GridTextHolder)paramView.getTag();
      // The color is set on every bind because a recycled row may still carry the selected color
      // from another position.
      if (CListGridView.getSelectedIndex(listView) == paramInt)
        holder.textView.setTextColor(this.listView.getResources().getColor(2131230819));
      else
        holder.textView.setTextColor(this.listView.getResources().getColor(2131230818));
      if (localActionItem.iconType == 10)
        holder.iconView.setImageResource(2130837514);
      else if (localActionItem.iconType == 11)
        holder.iconView.setImageResource(2130837513);
      holder.textView.setText(localActionItem.title);
      holder.textView.setOnClickListener(new ListItemClickListener(this, localActionItem));
    }
    return paramView;
  }

  final CListGridView listView;
  private ArrayList items;
  private LayoutInflater inflater;
}

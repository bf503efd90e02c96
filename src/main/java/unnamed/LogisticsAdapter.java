/*
 * Binds logistics entries to list rows in the logistics view, and caches a holder in each row's
 * tag for reuse. Position 0 gets its own background and colours. The dateLabel of each entry is
 * worked out by LogisticsResultPoster before setItems is called, and this adapter only shows or
 * hides it.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopLogisticView;

import java.util.List;

public final class LogisticsAdapter extends BaseAdapter
{
  private BaseActivity activity;
  private LayoutInflater inflater;
  private List items;
  private WeShopLogisticView view;

  public LogisticsAdapter(WeShopLogisticView paramWeShopLogisticView, BaseActivity paramActivity, List paramList)
  {
    this.view = paramWeShopLogisticView;
    this.activity = paramActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = paramList;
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
    // Item ids are simply the row positions.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LogisticViewHolder localLogisticViewHolder;
    View localView;
    // A recycled row is reused only if it carries a holder. Otherwise a new row is inflated, its
    // four views are looked up once, and the holder is stored in its tag.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localLogisticViewHolder = (LogisticViewHolder)paramView.getTag();
      localView = paramView;
    }
    else
    {
      localLogisticViewHolder = new LogisticViewHolder(this.view);
      localView = this.inflater.inflate(2130903179, null);
      localLogisticViewHolder.nameView = localView.findViewById(2131361825);
      localLogisticViewHolder.timeView = localView.findViewById(2131362385);
      localLogisticViewHolder.contentView = localView.findViewById(2131362344);
      localLogisticViewHolder.itemContainer = localView.findViewById(2131362384);
      localView.setTag(localLogisticViewHolder);
    }
    // Both branches set the background and both text colours, so a recycled row cannot keep the
    // first row's styling. Position 0 uses system colour resource 17170443, and the other rows use
    // #444649.
    if (paramInt == 0)
    {
      localLogisticViewHolder.itemContainer.setBackgroundResource(2130837594);
      localLogisticViewHolder.timeView.setTextColor(this.view.getResources().getColor(17170443));
      localLogisticViewHolder.contentView.setTextColor(this.view.getResources().getColor(17170443));
    }
    else
    {
      localLogisticViewHolder.itemContainer.setBackgroundResource(2130837593);
      localLogisticViewHolder.timeView.setTextColor(Color.parseColor("#444649"));
      localLogisticViewHolder.contentView.setTextColor(Color.parseColor("#444649"));
    }
    LogisticsEntry localLogisticsEntry = (LogisticsEntry)this.items.get(paramInt);
    // An empty dateLabel hides the date view, so only rows that carry a label show one.
    if (localLogisticsEntry.dateLabel.equals(""))
    {
      localLogisticViewHolder.nameView.setVisibility(View.GONE);
    }
    else
    {
      localLogisticViewHolder.nameView.setVisibility(View.VISIBLE);
      localLogisticViewHolder.nameView.setText(localLogisticsEntry.dateLabel);
    }
    // Shows the text between the first space and the last colon. For "D 14:25:30", with any date
    // part D, the row shows "14:25".
    localLogisticViewHolder.timeView.setText(localLogisticsEntry.time.substring(1 + localLogisticsEntry.time.indexOf(" "), localLogisticsEntry.time.lastIndexOf(":")));
    localLogisticViewHolder.contentView.setText(localLogisticsEntry.content);
    return localView;
  }

  public final void setItems(List paramList)
  {
    // Only the list reference is replaced, so the caller must call notifyDataSetChanged, as
    // LogisticsResultPoster does.
    this.items = paramList;
  }
}

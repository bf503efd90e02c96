/*
 * Supplies square image cells for the block entries of a CListGridView. Each cell loads its
 * picture at the view's image size and, when clicked, reloads the grid for its block through
 * GridItemClickListener. The item list starts as the view's own block-entry list; GridLoadRunnable
 * reassigns it on later pages and then calls notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.MyGridImageView;
import cn.ralrotra.client2967037.view.CListGridView;

import java.util.ArrayList;

public final class GridItemImageAdapter extends BaseAdapter
{
  /**
   * Package-visible so the loader can swap in the grown list without building a new adapter.
   */
  ArrayList items;
  private BaseActivity activity;

  GridItemImageAdapter(CListGridView clistgridview, BaseActivity paramBaseActivity)
  {
    this.listView = clistgridview;
    this.items = CListGridView.getBlockEntries(clistgridview);
    this.activity = paramBaseActivity;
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
    MyGridImageView localMyGridImageView;
    if (paramView == null)
    {
      BlockEntry entry = (BlockEntry)this.items.get(paramInt);
      if (entry == null)
        return null;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      // Only new cells get layout parameters, so a recycled cell keeps the size it was created
      // with.
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(listView), CListGridView.getImageSize(listView)));
      localMyGridImageView.setAdjustViewBounds(false);
      localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
    }
    else
    {
      localMyGridImageView = (MyGridImageView)paramView;
    }
    // Read again on every bind so that a recycled cell shows the item at this position.
    BlockEntry entry = (BlockEntry)this.items.get(paramInt);
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, entry.image, CListGridView.getImageSize(listView)), localMyGridImageView, this.activity.defaultImage, CListGridView.getImageSize(listView), 0, null, 0);
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GridItemClickListener(this, entry));
    return localMyGridImageView;
  }

  final CListGridView listView;
}

/*
 * Supplies square image cells for the form entries of a CListGridView. Each cell loads its entry's
 * image with the view's image size given as both width and height, and opens the entry through
 * GridPictureClickListener when clicked. The list starts as the view's own form-entry list, and
 * GridLoadRunnable reassigns it for later pages.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.MyGridImageView;
import cn.ralrotra.client2967037.view.CListGridView;

import java.util.ArrayList;

public final class GridPictureAdapter extends BaseAdapter
{
  ArrayList items;
  BaseActivity activity;

  GridPictureAdapter(CListGridView clistgridview, BaseActivity paramBaseActivity)
  {
    this.listView = clistgridview;
    this.items = CListGridView.getFormEntries(clistgridview);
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
    // The entry is read before the recycle check, so new and reused cells both bind the item at
    // this position; a null entry returns no cell only when nothing is recycled.
    FormEntry localFormEntry = (FormEntry)this.items.get(paramInt);
    if (paramView == null)
    {
      if (localFormEntry == null)
        return null;
      localMyGridImageView = new MyGridImageView(this.activity, true);
      localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(listView), CListGridView.getImageSize(listView)));
      // No scale type is set here, unlike the block-entry adapter, which centers its images.
      localMyGridImageView.setAdjustViewBounds(false);
    }
    else
      localMyGridImageView = (MyGridImageView)paramView;
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localFormEntry.image, CListGridView.getImageSize(listView), CListGridView.getImageSize(listView)), localMyGridImageView, this.activity.defaultImage, CListGridView.getImageSize(listView), CListGridView.getImageSize(listView), null, 0);
    localMyGridImageView.setClickable(true);
    localMyGridImageView.setOnClickListener(new GridPictureClickListener(this, localFormEntry));
    return localMyGridImageView;
  }

  private CListGridView listView;
}

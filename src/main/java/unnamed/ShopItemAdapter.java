package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Binds one ShopItemPair per list row, a left and a right product. rightItem may be null.
 */
public final class ShopItemAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items = new ArrayList();
  private WeShopShopHomeView shopHomeView;
  BaseActivity activity;

  public ShopItemAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.shopHomeView = paramWeShopShopHomeView;
  }

  /**
   * Only the reference changes here. The adapter must be notified before the list redraws with the
   * new items.
   */
  public final void setItems(ArrayList paramArrayList)
  {
    this.items = paramArrayList;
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
    // Ids are positions, so they shift when the list changes.
    return paramInt;
  }

  @Override
  public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    final ProductInfo localProductInfo1 = ((ShopItemPair)this.items.get(paramInt)).leftItem;
    final ProductInfo localProductInfo2 = ((ShopItemPair)this.items.get(paramInt)).rightItem;
    final ShopItemViewHolder localShopItemViewHolder;
    // The view holder is built once per inflated row and then read back from the tag on reuse.
    if (paramView == null)
    {
      localShopItemViewHolder = new ShopItemViewHolder(this.shopHomeView);
      paramView = this.inflater.inflate(2130903176, null);
      LinearLayout localLinearLayout1 = (LinearLayout)paramView.findViewById(2131362153);
      localShopItemViewHolder.leftRow = localLinearLayout1;
      ImageView localImageView1 = (ImageView)paramView.findViewById(2131362154);
      localShopItemViewHolder.leftImage = localImageView1;
      TextView localTextView1 = (TextView)paramView.findViewById(2131362155);
      localShopItemViewHolder.leftTitle = localTextView1;
      TextView localTextView2 = (TextView)paramView.findViewById(2131362156);
      localShopItemViewHolder.leftPrice = localTextView2;
      RelativeLayout localRelativeLayout1 = (RelativeLayout)paramView.findViewById(2131362370);
      localShopItemViewHolder.leftCard = localRelativeLayout1;
      RelativeLayout localRelativeLayout2 = (RelativeLayout)paramView.findViewById(2131362371);
      localShopItemViewHolder.rightCard = localRelativeLayout2;
      LinearLayout localLinearLayout2 = (LinearLayout)paramView.findViewById(2131362157);
      localShopItemViewHolder.rightRow = localLinearLayout2;
      ImageView localImageView2 = (ImageView)paramView.findViewById(2131362158);
      localShopItemViewHolder.rightImage = localImageView2;
      TextView localTextView3 = (TextView)paramView.findViewById(2131362159);
      localShopItemViewHolder.rightTitle = localTextView3;
      TextView localTextView4 = (TextView)paramView.findViewById(2131362160);
      localShopItemViewHolder.rightPrice = localTextView4;
      paramView.setTag(localShopItemViewHolder);
    }
    else
    {
      localShopItemViewHolder = (ShopItemViewHolder)paramView.getTag();
    }
    if (localProductInfo1 == null)
      return null;
    RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams)localShopItemViewHolder.leftImage.getLayoutParams();
    LinearLayout.LayoutParams localLayoutParams2 = (LinearLayout.LayoutParams)localShopItemViewHolder.leftCard.getLayoutParams();
    // The card and image height is (screen width − dipToPx(30)) / 2. For example, 1080 px with 90
    // px gives 495 px. Integer division drops any odd pixel.
    localLayoutParams1.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    localLayoutParams2.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    localShopItemViewHolder.leftCard.setLayoutParams(localLayoutParams2);
    localShopItemViewHolder.leftImage.setLayoutParams(localLayoutParams1);
    BaseActivity localBaseActivity1 = this.activity;
    BaseActivity localBaseActivity2 = this.activity;
    // Each product needs at least one image. An empty list makes get(0) throw.
    String str1 = (String)localProductInfo1.images.get(0);
    // The image is requested with (width − dipToPx(15)) / 2, a little larger than the displayed
    // height. For example, (1080 − 45) / 2 = 517.
    int i = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    String str2 = ApiClient.getImageUrl(localBaseActivity2, str1, i);
    ImageView localImageView3 = localShopItemViewHolder.leftImage;
    int j = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    int k = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    // The same value is given as both load bounds, so the request is square.
    localBaseActivity1.imageLoader.loadImage(localBaseActivity1, str2, localImageView3, j, k, null, 0);
    localShopItemViewHolder.leftTitle.setText(localProductInfo1.title);
    localShopItemViewHolder.leftPrice.setText(localProductInfo1.price.getText());
    // The listener captures this row's product in a final local. Each bind replaces the listener
    // left from the previous use of the row.
    localShopItemViewHolder.leftRow.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramView)
      {
        ActionItem localActionItem = localProductInfo1.action;
        ActionLauncher.launch(ShopItemAdapter.this.activity, localActionItem, null);
      }
    });
    if (localProductInfo2 == null)
    {
      // With no right product the right half becomes INVISIBLE, which keeps its space in the row.
      localShopItemViewHolder.rightRow.setVisibility(4);
      return paramView;
    }
    // It is made visible again because a recycled row may have hidden it.
    localShopItemViewHolder.rightRow.setVisibility(0);
    RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams)localShopItemViewHolder.rightImage.getLayoutParams();
    LinearLayout.LayoutParams localLayoutParams4 = (LinearLayout.LayoutParams)localShopItemViewHolder.rightCard.getLayoutParams();
    // Same sizing rules as the left card.
    localLayoutParams3.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    localLayoutParams4.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    localShopItemViewHolder.rightCard.setLayoutParams(localLayoutParams4);
    localShopItemViewHolder.rightImage.setLayoutParams(localLayoutParams3);
    BaseActivity localBaseActivity3 = this.activity;
    BaseActivity localBaseActivity4 = this.activity;
    String str3 = (String)localProductInfo2.images.get(0);
    int m = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    String str4 = ApiClient.getImageUrl(localBaseActivity4, str3, m);
    ImageView localImageView4 = localShopItemViewHolder.rightImage;
    int n = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    int i1 = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    localBaseActivity3.imageLoader.loadImage(localBaseActivity3, str4, localImageView4, n, i1, null, 0);
    localShopItemViewHolder.rightTitle.setText(localProductInfo2.title);
    localShopItemViewHolder.rightPrice.setText(localProductInfo2.price.getText());
    localShopItemViewHolder.rightRow.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramView)
      {
        ActionItem localActionItem = localProductInfo2.action;
        ActionLauncher.launch(ShopItemAdapter.this.activity, localActionItem, null);
      }
    });
    return paramView;
  }
}

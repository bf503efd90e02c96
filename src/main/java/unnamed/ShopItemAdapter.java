/*
 * Binds a list of product pairs to a two-column grid on the shop home view. Each row is one
 * ShopItemPair: the left product is filled in first, and the right one is shown only when present.
 * Card and image heights are derived from the home view's screen width so that two cards fill one
 * row. Each product image is requested at a size derived the same way. Tapping a card launches
 * that product's action through ActionLauncher.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopItemAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items = new ArrayList();
  private WeShopShopHomeView shopHomeView;
  /**
   * Package-visible, and read by the anonymous click listeners below through ShopItemAdapter.this.
   */
  BaseActivity activity;

  public ShopItemAdapter(WeShopShopHomeView paramWeShopShopHomeView, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.shopHomeView = paramWeShopShopHomeView;
  }

  /**
   * Only swaps the list reference; the list view redraws once notifyDataSetChanged is called.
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
    return paramInt;
  }

  @Override
  public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Both products come from the same pair at this position, and the right one may be null.
    final ProductInfo leftProduct = ((ShopItemPair)this.items.get(paramInt)).leftItem;
    final ProductInfo rightProduct = ((ShopItemPair)this.items.get(paramInt)).rightItem;
    final ShopItemViewHolder localShopItemViewHolder;
    // A new row is inflated and its ten child views cached in a holder only when no view is
    // recycled; otherwise the tagged holder is reused.
    if (paramView == null)
    {
      localShopItemViewHolder = new ShopItemViewHolder(this.shopHomeView);
      paramView = this.inflater.inflate(2130903176, null);
      localShopItemViewHolder.leftRow = paramView.findViewById(2131362153);
      localShopItemViewHolder.leftImage = paramView.findViewById(2131362154);
      localShopItemViewHolder.leftTitle = paramView.findViewById(2131362155);
      localShopItemViewHolder.leftPrice = paramView.findViewById(2131362156);
      localShopItemViewHolder.leftCard = paramView.findViewById(2131362370);
      localShopItemViewHolder.rightCard = paramView.findViewById(2131362371);
      localShopItemViewHolder.rightRow = paramView.findViewById(2131362157);
      localShopItemViewHolder.rightImage = paramView.findViewById(2131362158);
      localShopItemViewHolder.rightTitle = paramView.findViewById(2131362159);
      localShopItemViewHolder.rightPrice = paramView.findViewById(2131362160);
      paramView.setTag(localShopItemViewHolder);
    }
    else
    {
      localShopItemViewHolder = (ShopItemViewHolder)paramView.getTag();
    }
    if (leftProduct == null)
      return null;
    // The casts require the image to sit in a RelativeLayout and the card in a LinearLayout in the
    // inflated layout; otherwise a ClassCastException is thrown.
    RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)localShopItemViewHolder.leftImage.getLayoutParams();
    LinearLayout.LayoutParams leftCardParams = (LinearLayout.LayoutParams)localShopItemViewHolder.leftCard.getLayoutParams();
    // The card and image height is (screen width − dpToPx(30)) / 2. For example, 1080 px with 90
    // px gives 495 px. Integer division drops any odd pixel.
    leftImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    leftCardParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    // Setting the params back makes the views re-measure with the new heights.
    localShopItemViewHolder.leftCard.setLayoutParams(leftCardParams);
    localShopItemViewHolder.leftImage.setLayoutParams(leftImageParams);
    // The image is requested with (width − dpToPx(15)) / 2, a little larger than the displayed
    // height. For example, (1080 − 45) / 2 = 517.
    int size = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    // Each product needs at least one image. An empty list makes get(0) throw. The same value is
    // given as both load bounds, so the request is square.
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)leftProduct.images.get(0), size), localShopItemViewHolder.leftImage, size, size, null, 0);
    // Title and price are set on every bind, so a recycled row never keeps the previous product's
    // text.
    localShopItemViewHolder.leftTitle.setText(leftProduct.title);
    localShopItemViewHolder.leftPrice.setText(leftProduct.price.getText());
    // The listener captures this call's final leftProduct, so a recycled row opens the product it
    // now shows.
    localShopItemViewHolder.leftRow.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramView)
      {
        ActionItem localActionItem = leftProduct.action;
        ActionLauncher.launch(ShopItemAdapter.this.activity, localActionItem, null);
      }
    });
    // INVISIBLE rather than GONE keeps the right half's space in the row.
    if (rightProduct == null)
    {
      localShopItemViewHolder.rightRow.setVisibility(View.INVISIBLE);
      return paramView;
    }
    // A recycled row may have been hidden by the branch above, so it is made visible again
    // whenever a right product exists.
    localShopItemViewHolder.rightRow.setVisibility(View.VISIBLE);
    RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)localShopItemViewHolder.rightImage.getLayoutParams();
    LinearLayout.LayoutParams rightCardParams = (LinearLayout.LayoutParams)localShopItemViewHolder.rightCard.getLayoutParams();
    // Uses the same formula as the left card, so both cards in a row get equal heights.
    rightImageParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    rightCardParams.height = ((WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 30.0F)) / 2);
    localShopItemViewHolder.rightCard.setLayoutParams(rightCardParams);
    localShopItemViewHolder.rightImage.setLayoutParams(rightImageParams);
    // Recomputed with the same formula, giving the same value as for the left image.
    size = (WeShopShopHomeView.getScreenWidth(this.shopHomeView) - DensityUtil.dpToPx(this.activity, 15.0F)) / 2;
    this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String)rightProduct.images.get(0), size), localShopItemViewHolder.rightImage, size, size, null, 0);
    localShopItemViewHolder.rightTitle.setText(rightProduct.title);
    localShopItemViewHolder.rightPrice.setText(rightProduct.price.getText());
    localShopItemViewHolder.rightRow.setOnClickListener(new View.OnClickListener()
    {
      public final void onClick(View paramView)
      {
        ActionItem localActionItem = rightProduct.action;
        ActionLauncher.launch(ShopItemAdapter.this.activity, localActionItem, null);
      }
    });
    return paramView;
  }
}

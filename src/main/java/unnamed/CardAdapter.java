package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * Shows two products per row from a list of CardPair. ResultApplyTask sets items directly, then
 * calls notifyDataSetChanged.
 */
public final class CardAdapter extends BaseAdapter {
    BaseActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView centerView;

    public CardAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList items) {
        super();
        this.items = new ArrayList();
        this.centerView = centerView;
        this.activity = activity;
        // The passed list is kept, not copied.
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(final int n) {
        return this.items.get(n);
    }

    public final long getItemId(final int n) {
        return n;
    }

    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        final ProductInfo primary = ((CardPair) this.items.get(n)).primary;
        final ProductInfo secondary = ((CardPair) this.items.get(n)).secondary;
        CardPairViewHolder cardPairViewHolder;
        final View view2;
        // A recycled view must carry a CardPairViewHolder tag.
        if (view == null) {
            cardPairViewHolder = new CardPairViewHolder(this.centerView);
            view2 = this.inflater.inflate(2130903145, null);
            cardPairViewHolder.leftLayout = (LinearLayout) view2.findViewById(2131362153);
            cardPairViewHolder.leftImage = (ImageView) view2.findViewById(2131362154);
            cardPairViewHolder.leftTitle = (TextView) view2.findViewById(2131362155);
            cardPairViewHolder.leftSubtitle = (TextView) view2.findViewById(2131362156);
            cardPairViewHolder.rightLayout = (LinearLayout) view2.findViewById(2131362157);
            cardPairViewHolder.rightImage = (ImageView) view2.findViewById(2131362158);
            cardPairViewHolder.rightTitle = (TextView) view2.findViewById(2131362159);
            cardPairViewHolder.rightSubtitle = (TextView) view2.findViewById(2131362160);
            view2.setTag(cardPairViewHolder);
        } else {
            view2 = view;
            cardPairViewHolder = (CardPairViewHolder) view.getTag();
        }
        // A pair without a primary product yields no view.
        if (primary == null) {
            return null;
        }
        final LinearLayout.LayoutParams layoutParams
                = (LinearLayout.LayoutParams) cardPairViewHolder.leftImage.getLayoutParams();
        // Square cells: height = (content width - 15 dp) / 2 with integer division. Width 1080 and
        // 45 px give 517. The same value is used as the requested image size.
        layoutParams.height
                = (WeShopPersonalCenterView.getContentWidth(this.centerView)
                - DensityUtil.dpToPx(this.activity, 15.0f)) / 2;
        cardPairViewHolder.leftImage.setLayoutParams(layoutParams);
        this.activity.imageLoader
                .loadImage(
                        this.activity,
                        ApiClient.getImageUrl(
                                this.activity,
                                (String) primary.images.get(0),
                                (WeShopPersonalCenterView.getContentWidth(this.centerView)
                                        - DensityUtil.dpToPx(this.activity, 15.0f)) / 2
                        ),
                        cardPairViewHolder.leftImage,
                        (WeShopPersonalCenterView.getContentWidth(this.centerView)
                                - DensityUtil.dpToPx(this.activity, 15.0f)) / 2, (WeShopPersonalCenterView.getContentWidth(this.centerView) - DensityUtil.dpToPx(this.activity, 15.0f)) / 2,
                        null, 0
                );
        cardPairViewHolder.leftTitle.setText(primary.title);
        cardPairViewHolder.leftSubtitle.setText(primary.price.getText());
        // A listener is rebuilt each bind, so recycled rows open the current product.
        cardPairViewHolder.leftLayout.setOnClickListener(new CardPrimaryClickListener(this, primary));
        if (secondary == null) {
            // INVISIBLE (4) keeps the right cell's space, unlike GONE.
            cardPairViewHolder.rightLayout.setVisibility(View.INVISIBLE);
            return view2;
        }
        // Made visible again because a recycled row may have been hidden.
        cardPairViewHolder.rightLayout.setVisibility(View.VISIBLE);
        final LinearLayout.LayoutParams layoutParams2
                = (LinearLayout.LayoutParams) cardPairViewHolder.rightImage.getLayoutParams();
        layoutParams2.height = (WeShopPersonalCenterView.getContentWidth(this.centerView)
                - DensityUtil.dpToPx(this.activity, 15.0f)) / 2;
        cardPairViewHolder.rightImage.setLayoutParams(layoutParams2);
        this.activity.imageLoader.loadImage(
                this.activity, ApiClient.getImageUrl(
                        this.activity, (String) secondary.images.get(0),
                        (WeShopPersonalCenterView.getContentWidth(this.centerView) - DensityUtil.dpToPx(this.activity, 15.0f)) / 2
                ),
                cardPairViewHolder.rightImage, (WeShopPersonalCenterView.getContentWidth(this.centerView) - DensityUtil.dpToPx(this.activity, 15.0f)) / 2,
                (WeShopPersonalCenterView.getContentWidth(this.centerView) - DensityUtil.dpToPx(this.activity, 15.0f)) / 2,
                null, 0
        );
        cardPairViewHolder.rightTitle.setText(secondary.title);
        cardPairViewHolder.rightSubtitle.setText(secondary.price.getText());
        cardPairViewHolder.rightLayout.setOnClickListener(new CardSecondaryClickListener(this, secondary));
        return view2;
    }
}

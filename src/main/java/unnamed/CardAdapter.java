/*
 * Binds a list of CardPair entries to rows that each show up to two products side by side, with an
 * image, a title and a price text per side. A newly inflated row caches its views in a
 * CardPairViewHolder stored as the view's tag, and recycled rows reuse that holder.
 * ResultApplyTask replaces the items field directly and then calls notifyDataSetChanged, so
 * getCount and getView read whichever list was last assigned. Clicking either half starts that
 * product's action and sets the center view's refresh flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class CardAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * Holds CardPair objects, and getView casts each element to CardPair.
     */
    ArrayList items;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView centerView;

    public CardAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList items) {
        super();
        this.items = new ArrayList();
        this.centerView = centerView;
        this.activity = activity;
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
        final View row;
        if (view == null) {
            cardPairViewHolder = new CardPairViewHolder(this.centerView);
            row = this.inflater.inflate(2130903145, null);
            cardPairViewHolder.leftLayout = row.findViewById(2131362153);
            cardPairViewHolder.leftImage = row.findViewById(2131362154);
            cardPairViewHolder.leftTitle = row.findViewById(2131362155);
            cardPairViewHolder.leftSubtitle = row.findViewById(2131362156);
            cardPairViewHolder.rightLayout = row.findViewById(2131362157);
            cardPairViewHolder.rightImage = row.findViewById(2131362158);
            cardPairViewHolder.rightTitle = row.findViewById(2131362159);
            cardPairViewHolder.rightSubtitle = row.findViewById(2131362160);
            // The holder was stored as the tag when the row was inflated, so this cast holds for
            // rows made by this adapter.
            row.setTag(cardPairViewHolder);
        } else {
            row = view;
            cardPairViewHolder = (CardPairViewHolder) view.getTag();
        }
        if (primary == null) {
            return null;
        }
        // Each side's cell is square. One value, half of the content width less 15dp, is used as
        // the image height, as the width passed to getImageUrl and as both load dimensions. For
        // example, a content width of 1080 and a 15dp conversion of 45 give (1080 - 45) / 2 = 517,
        // with integer division dropping the half pixel.
        final LinearLayout.LayoutParams leftImageParams
                = (LinearLayout.LayoutParams) cardPairViewHolder.leftImage.getLayoutParams();
        leftImageParams.height
                = (WeShopPersonalCenterView.getContentWidth(this.centerView)
                - DensityUtil.dpToPx(this.activity, 15.0f)) / 2;
        cardPairViewHolder.leftImage.setLayoutParams(leftImageParams);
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
        // A new listener is made on every bind, so a recycled row starts the action of the product
        // it now shows.
        cardPairViewHolder.leftLayout.setOnClickListener(new CardPrimaryClickListener(this, primary));
        if (secondary == null) {
            // INVISIBLE, not GONE, keeps the right half's space, so the left card stays at half
            // width when a pair has only one product.
            cardPairViewHolder.rightLayout.setVisibility(View.INVISIBLE);
            return row;
        }
        // Visibility is restored because a recycled row may have had its right half hidden by an
        // earlier single-product pair.
        cardPairViewHolder.rightLayout.setVisibility(View.VISIBLE);
        final LinearLayout.LayoutParams rightImageParams
                = (LinearLayout.LayoutParams) cardPairViewHolder.rightImage.getLayoutParams();
        rightImageParams.height = (WeShopPersonalCenterView.getContentWidth(this.centerView)
                - DensityUtil.dpToPx(this.activity, 15.0f)) / 2;
        cardPairViewHolder.rightImage.setLayoutParams(rightImageParams);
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
        return row;
    }
}

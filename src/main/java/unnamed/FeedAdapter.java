/*
 * Binds feed items to two row layouts: type 3 items get a single-image row held in a
 * FeedViewHolder, and type 4 items get an image-grid row held in an ImageGridViewHolder. A
 * recycled view is reused only within its view type, so the holder cast from the tag matches the
 * layout. Both layouts show the user's avatar at 50dp, the user name in the title, a subtitle and
 * a price text. Each layout binds a click listener that starts the item's content action and sets
 * the center view's refresh flag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends BaseAdapter {
    BaseActivity activity;
    /**
     * Holds FeedItem objects, and getView and getItemViewType cast each element.
     */
    ArrayList items;
    private LayoutInflater inflater;
    final WeShopPersonalCenterView centerView;

    public FeedAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList items) {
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

    /** Type 3 rows and the others keep their recycled views apart, since each has its own holder. */
    public final int getItemViewType(final int n) {
        return ((FeedItem) this.items.get(n)).type == 3 ? 0 : 1;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns, 0 and 1.
     */
    public final int getViewTypeCount() {
        return 2;
    }

    /**
     * The view type keeps the two layouts apart, so a non-null view carries a tag holding the
     * holder that matches the item's type.
     */
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        final FeedItem feedItem = (FeedItem) this.items.get(n);
        if (feedItem != null) {
            // Types other than 3 and 4 share view type 1 with type 4 and get the passed view back
            // unchanged.
            switch (feedItem.type) {
                case 3: {
                    final FeedViewHolder feedViewHolder;
                    View row;
                    if (view == null) {
                        feedViewHolder = new FeedViewHolder(this.centerView);
                        // The row is inflated with no parent, and the holder caches each child
                        // view so later binds skip findViewById.
                        row = this.inflater.inflate(2130903058, null);
                        feedViewHolder.avatar = row.findViewById(2131361890);
                        feedViewHolder.nameText = row.findViewById(2131361976);
                        feedViewHolder.titleText = row.findViewById(2131361826);
                        feedViewHolder.subtitleText = row.findViewById(2131361825);
                        feedViewHolder.priceText = row.findViewById(2131361829);
                        feedViewHolder.divider = row.findViewById(2131361977);
                        feedViewHolder.tagLayout = row.findViewById(2131361869);
                        feedViewHolder.imageContainer = row.findViewById(2131361824);
                        feedViewHolder.imageView = row.findViewById(2131361868);
                        row.setTag(feedViewHolder);
                    } else {
                        row = view;
                        feedViewHolder = (FeedViewHolder) view.getTag();
                    }
                    // These views are hidden on every bind, so they never show on type 3 rows.
                    feedViewHolder.divider.setVisibility(View.GONE);
                    feedViewHolder.nameText.setVisibility(View.GONE);
                    feedViewHolder.tagLayout.setVisibility(View.GONE);
                    // The avatar is loaded only for a non-empty URL. Both the URL width and the
                    // load size are 50dp converted to pixels.
                    if (feedItem.user.avatarUrl != null && !feedItem.user.avatarUrl.equals("")) {
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, feedItem.user.avatarUrl, DensityUtil.dpToPx(this.activity, 50.0f)), feedViewHolder.avatar, DensityUtil.dpToPx(this.activity, 50.0f), DensityUtil.dpToPx(this.activity, 50.0f), null, 0);
                    }
                    // Title, subtitle and price are set only for non-empty values. Otherwise they
                    // are cleared, so a recycled row keeps no text of another item.
                    if (feedItem.user.name != null && !feedItem.user.name.equals("")) {
                        // The title shows the user's name, while the nameText view itself stays
                        // hidden.
                        feedViewHolder.titleText.setText(feedItem.user.name);
                    } else {
                        feedViewHolder.titleText.setText("");
                    }
                    if (feedItem.subtitle != null && !feedItem.subtitle.equals("")) {
                        feedViewHolder.subtitleText.setText(feedItem.subtitle);
                    } else {
                        feedViewHolder.subtitleText.setText("");
                    }
                    if (feedItem.content.images != null && !feedItem.content.images.isEmpty()) {
                        // Only the first image is shown. Container size is read at bind time, and
                        // getWidth returns 0 before the first layout pass.
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, (String) feedItem.content.images.get(0), feedViewHolder.imageContainer.getWidth()), feedViewHolder.imageView, feedViewHolder.imageContainer.getWidth(), feedViewHolder.imageContainer.getHeight(), null, 0);
                    }
                    if (feedItem.content.priceText != null && !feedItem.content.priceText.equals("")) {
                        feedViewHolder.priceText.setText(feedItem.content.priceText);
                    } else {
                        feedViewHolder.priceText.setText("");
                    }
                    // A new listener on each bind keeps a recycled row's image tied to the item it
                    // now shows.
                    feedViewHolder.imageView.setOnClickListener(new FeedImageClickListener(this, feedItem));
                    return row;
                }
                case 4:
                    final ImageGridViewHolder imageGridViewHolder;
                    View row;
                    if (view == null) {
                        imageGridViewHolder = new ImageGridViewHolder(this.centerView);
                        // As in the type 3 branch, the holder caches each child view once, and the
                        // row is reused through its tag.
                        row = this.inflater.inflate(2130903048, null);
                        imageGridViewHolder.avatar = row.findViewById(2131361890);
                        imageGridViewHolder.nameText = row.findViewById(2131361976);
                        imageGridViewHolder.titleText = row.findViewById(2131361826);
                        imageGridViewHolder.subtitleText = row.findViewById(2131361825);
                        imageGridViewHolder.priceText = row.findViewById(2131361829);
                        imageGridViewHolder.divider = row.findViewById(2131361977);
                        imageGridViewHolder.actionLayout = row.findViewById(2131361828);
                        row.findViewById(2131361824);
                        imageGridViewHolder.badgeImage = row.findViewById(2131361827);
                        imageGridViewHolder.imageGrid = row.findViewById(2131361830);
                        row.setTag(imageGridViewHolder);
                    } else {
                        row = view;
                        imageGridViewHolder = (ImageGridViewHolder) view.getTag();
                    }
                    // Type 4 rows hide only the divider and the name, since their holder has no
                    // tag layout.
                    imageGridViewHolder.divider.setVisibility(View.GONE);
                    imageGridViewHolder.nameText.setVisibility(View.GONE);
                    // This is the same 50dp avatar load as in the type 3 row, skipped when the URL
                    // is null or empty.
                    if (feedItem.user.avatarUrl != null && !feedItem.user.avatarUrl.equals("")) {
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, feedItem.user.avatarUrl, DensityUtil.dpToPx(this.activity, 50.0f)), imageGridViewHolder.avatar, DensityUtil.dpToPx(this.activity, 50.0f), DensityUtil.dpToPx(this.activity, 50.0f), null, 0);
                    }
                    // Name and subtitle are set or cleared in the same way as in the type 3 row.
                    if (feedItem.user.name != null && !feedItem.user.name.equals("")) {
                        imageGridViewHolder.titleText.setText(feedItem.user.name);
                    } else {
                        imageGridViewHolder.titleText.setText("");
                    }
                    if (feedItem.subtitle != null && !feedItem.subtitle.equals("")) {
                        imageGridViewHolder.subtitleText.setText(feedItem.subtitle);
                    } else {
                        imageGridViewHolder.subtitleText.setText("");
                    }
                    // Unlike in the type 3 row, the price is set here without an empty check.
                    imageGridViewHolder.priceText.setText(feedItem.content.priceText);
                    // The badge follows the content's badge flag on every bind, so a recycled row
                    // never keeps another item's badge.
                    if (feedItem.content.badge) {
                        imageGridViewHolder.badgeImage.setVisibility(View.VISIBLE);
                    } else {
                        imageGridViewHolder.badgeImage.setVisibility(View.GONE);
                    }
                    // The click target here is the action layout rather than the image, and it
                    // gets its own listener on each bind.
                    imageGridViewHolder.actionLayout.setOnClickListener(new FeedActionClickListener(this, feedItem));
                    // Each URL is wrapped in an ImageRef in order. A null list hides the grid.
                    if (feedItem.content.images != null) {
                        // An empty, non-null list still shows the grid and passes it an empty
                        // list.
                        imageGridViewHolder.imageGrid.setVisibility(View.VISIBLE);
                        final List<ImageRef> list = new ArrayList<ImageRef>();
                        for (int i = 0; i < feedItem.content.images.size(); ++i) {
                            final ImageRef imageRef = new ImageRef();
                            imageRef.url = (String) feedItem.content.images.get(i);
                            // sourceId repeats the URL. For example, two images give two refs,
                            // each with url equal to sourceId.
                            imageRef.sourceId = imageRef.url;
                            list.add(imageRef);
                        }
                        imageGridViewHolder.imageGrid.setImageResource(this.activity, list);
                        return row;
                    }
                    imageGridViewHolder.imageGrid.setVisibility(View.GONE);
                    return row;
            }
            return view;
        }
        return null;
    }
}

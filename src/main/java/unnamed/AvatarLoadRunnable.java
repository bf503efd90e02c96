/*
 * Loads a user's avatar into a round image view at 70 dp square, after marking the owning
 * user-info view with pending action type 200009. It is a Runnable, so the load can be posted or
 * run later.
 */
package unnamed;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
    private WeShopUserInfoView view;
    private FeedItem item;
    private RoundImageView avatarView;

    public AvatarLoadRunnable(final WeShopUserInfoView view, final FeedItem item, final RoundImageView avatarView) {
        this.view = view;
        this.item = item;
        this.avatarView = avatarView;
    }

    @Override
    public final void run() {
        WeShopUserInfoView.setPendingActionType(view, 200009);
        // The 70 dp size becomes pixels both for the requested image URL and for the target width
        // and height, so the fetched image matches the drawn size.
        WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view),
                ApiClient.getImageUrl(WeShopUserInfoView.getActivity(view), item.user.avatarUrl, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0f)),
                avatarView, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0f), DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 70.0f),
                null, 0);
    }
}

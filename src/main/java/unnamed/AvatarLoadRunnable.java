package unnamed;

import cn.ralrotra.client2967037.component.RoundImageView;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Loads the user's avatar and shows it at 70dp square, the same size used to fetch the bitmap.
 */
public final class AvatarLoadRunnable implements Runnable {
    private WeShopUserInfoView demoView;
    private FeedItem demo;
    private RoundImageView playerImageView;

    public AvatarLoadRunnable(final WeShopUserInfoView demoView, final FeedItem demo, final RoundImageView playerImageView) {
        this.demoView = demoView;
        this.demo = demo;
        this.playerImageView = playerImageView;
    }

    @Override
    public final void run() {
        // Records 200009 as the last action before the avatar is loaded.
        WeShopUserInfoView.setPendingActionType(demoView, 200009);
        WeShopUserInfoView.getActivity(demoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(demoView),
                ApiClient.getImageUrl(WeShopUserInfoView.getActivity(demoView), demo.user.avatarUrl, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(demoView), 70.0f)),
                playerImageView, DensityUtil.dpToPx(WeShopUserInfoView.getActivity(demoView), 70.0f), DensityUtil.dpToPx(WeShopUserInfoView.getActivity(demoView), 70.0f),
                null, 0);
    }
}

package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Runs on the content view's queue after a successful reload.
 */
final class PageUpdateTask implements Runnable {
    private PageFetchTask owner;

    PageUpdateTask(PageFetchTask owner) {
        this.owner = owner;
    }

    public final void run() {
        // The follow label and icon depend on the paging state's liked flag. The icon rotates
        // only in the true branch.
        if (WeShopPersonalCenterView.getUserInfo(this.owner.owner.centerView).liked) {
            WeShopPersonalCenterView.getFollowButton(this.owner.owner.centerView)
                    .setText(WeShopPersonalCenterView.getActivity(this.owner.owner.centerView)
                            .getResources().getString(2131165587));
            WeShopPersonalCenterView.getLoadingIcon(this.owner.owner.centerView)
                    .startAnimation(WeShopPersonalCenterView.getRotateAnimation(this.owner.owner.centerView));
        } else {
            WeShopPersonalCenterView.getFollowButton(this.owner.owner.centerView).
                    setText(WeShopPersonalCenterView.getActivity(this.owner.owner.centerView)
                            .getResources().getString(2131165581) + "TA");
        }
        // Fans label is the resource string, a space, then likeCount.
        WeShopPersonalCenterView.getFansText(this.owner.owner.centerView)
                .setText(WeShopPersonalCenterView.getActivity(this.owner.owner.centerView)
                        .getResources().getString(2131165585) + " "
                        + WeShopPersonalCenterView.getUserInfo(this.owner.owner.centerView).likeCount);
    }
}

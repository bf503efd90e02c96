package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class ExtraUpdateTask implements Runnable {
    private ExtraFetchTask owner;
    private ApiResponse response;

    ExtraUpdateTask(ExtraFetchTask owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        // hasMore is cleared first, so later reads see the new state.
        WeShopPersonalCenterView.getPagingState(this.owner.centerView).hasMore = false;
        // totalCount-- is a post-decrement. With 12, the label shows 12 and the field becomes 11.
        WeShopPersonalCenterView.getFansText(this.owner.centerView)
                .setText(WeShopPersonalCenterView.getContext(this.owner.centerView)
                        .getResources().getString(2131165585) + " " +
                        WeShopPersonalCenterView.getPagingState(this.owner.centerView).totalCount--);
        WeShopPersonalCenterView.getFollowText(this.owner.centerView).
                setText(WeShopPersonalCenterView.getContext(this.owner.centerView)
                        .getResources().getString(2131165581) + "TA");
        // A null cursor keeps the previous cursor.
        if (this.response.cursor != null) {
            WeShopPersonalCenterView.getPagingState(this.owner.centerView).cursor = this.response.cursor;
        }
    }
}

/*
 * Applies a successful unfollow to the personal-center view on its UI thread, where UnfollowTask
 * posts it. It clears the followed flag, lowers the fan count and redraws its label, resets the
 * follow button text and adopts the response data. Every view and field is reached through static
 * accessors of WeShopPersonalCenterView, using the owner task's centerView.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class UnfollowResultTask implements Runnable {
    private UnfollowTask owner;
    private ApiResponse response;

    UnfollowResultTask(UnfollowTask owner, ApiResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public final void run() {
        // liked is cleared first, so later reads see the new state.
        WeShopPersonalCenterView.getUserInfo(this.owner.centerView).liked = false;
        // The count goes down first, so the label shows the new count: 12 becomes 11.
        WeShopPersonalCenterView.getFansText(this.owner.centerView)
                .setText(WeShopPersonalCenterView.getActivity(this.owner.centerView)
                        .getResources().getString(2131165585) + " " +
                        --WeShopPersonalCenterView.getUserInfo(this.owner.centerView).likeCount);
        // The button goes back to its follow label, a resource string with "TA" appended.
        WeShopPersonalCenterView.getFollowButton(this.owner.centerView).
                setText(WeShopPersonalCenterView.getActivity(this.owner.centerView)
                        .getResources().getString(2131165581) + "TA");
        // A null data keeps the previous data.
        if (this.response.data != null) {
            WeShopPersonalCenterView.getUserInfo(this.owner.centerView).data = this.response.data;
        }
    }
}

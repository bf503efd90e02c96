/*
 * Sends the unfollow request for the viewed user's userId and hands the outcome to the view's
 * thread by posting an UnfollowResultTask to the content view. A failed status or a thrown
 * exception posts nothing, so the view keeps showing the user as followed and the fan count
 * unchanged.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

/**
 * Makes a blocking call on whatever thread runs it. Only a successful response is posted to the
 * content view. Exceptions are printed.
 */
public final class UnfollowTask implements Runnable {
    final WeShopPersonalCenterView centerView;

    public UnfollowTask(WeShopPersonalCenterView centerView) {
        this.centerView = centerView;
    }

    public final void run() {
        try {
            final ApiResponse userResponse =
                    ApiClient.unfollow(WeShopPersonalCenterView.getActivity(this.centerView),
                            WeShopPersonalCenterView.getUserInfo(this.centerView).userId);
            if (userResponse.status.success) {
                WeShopPersonalCenterView.getContentView(this.centerView).post(new UnfollowResultTask(this, userResponse));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Runs on the thread that ActivityResultHandler starts and requests the home page for the current
 * user's id. On a successful status it stores the returned user info and posts a PageUpdateTask to
 * the content view, so the labels are updated on the UI thread. A failed status or any exception
 * leaves the view unchanged.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class PageFetchTask implements Runnable {
    final ActivityResultHandler owner;

    PageFetchTask(ActivityResultHandler ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final void run() {
        try {
            HomePageResult result = ApiClient.fetchHomePage(
                    WeShopPersonalCenterView.getActivity(this.owner.centerView)
                    , "&hpUid=" + WeShopPersonalCenterView.getUserInfo(this.owner.centerView).userId
                    , 1, 20);
            if (result.status.success) {
                // The user info is stored before posting, so PageUpdateTask reads the new values.
                WeShopPersonalCenterView.setUserInfo(this.owner.centerView, result.userInfo);
                WeShopPersonalCenterView.getContentView(this.owner.centerView).post(new PageUpdateTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

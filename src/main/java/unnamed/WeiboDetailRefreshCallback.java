/*
 * On refresh, asks the detail page's activity to refresh with the result currently stored on the
 * view.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements RefreshCallback {
    private WeiboDetailPageView demoView;

    public WeiboDetailRefreshCallback(final WeiboDetailPageView demoView) {
        this.demoView = demoView;
    }

    @Override
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(demoView).refresh(WeiboDetailPageView.getResult(demoView));
    }
}

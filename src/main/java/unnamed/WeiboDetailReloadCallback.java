/*
 * When the callback completes, reloads the detail page view with its own activity through the
 * view's static reload.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements Callback {
    private WeiboDetailPageView demoView;

    public WeiboDetailReloadCallback(final WeiboDetailPageView demoView) {
        this.demoView = demoView;
    }

    @Override
    public final void onComplete() {
        WeiboDetailPageView.reload(demoView, WeiboDetailPageView.getActivity(demoView));
    }
}

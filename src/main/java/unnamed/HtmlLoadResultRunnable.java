/*
 * Carries a failed load status from the HTML loader thread to the page's handler, where run shows
 * it through the detail view's showResult with that view's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

final class HtmlLoadResultRunnable implements Runnable {
    private HtmlLoadRunnable loader;
    private EditNumResult result;

    HtmlLoadResultRunnable(final HtmlLoadRunnable loader, final EditNumResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.view.showResult(WeiboDetailPageView.getActivity(loader.view), result);
    }
}
